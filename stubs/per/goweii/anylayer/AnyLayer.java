// Stand-in for AnyLayer (goweii, JitPack only): the members the app calls; a dialog layer shown in an android.app.Dialog.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
