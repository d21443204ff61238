package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX ViewBinding's lookup helper (not served on Maven Central). */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the view with the id among the root's children and their descendants, not the root itself. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
