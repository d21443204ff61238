/*
 * open reuses one static instance and points its prefs at the named private preferences file.
 * Every caller therefore shares one object, and prefs always reflects the most recent open.
 */
package app.measure.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static PrefsStore instance;

    public SharedPreferences prefs;

    public static PrefsStore open(Context context, String name) {
        if (instance == null) {
            instance = new PrefsStore();
        }
        instance.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return instance;
    }
}
