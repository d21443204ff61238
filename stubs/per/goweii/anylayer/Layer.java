// Stand-in for AnyLayer (goweii, JitPack only): the members the app calls; a dialog layer shown in an android.app.Dialog.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public abstract class Layer {
    public abstract <V extends View> V getView(int id);

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShown();

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }
}
