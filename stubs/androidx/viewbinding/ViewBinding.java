package androidx.viewbinding;

import android.view.View;

/** Stand-in for AndroidX ViewBinding's interface (not served on Maven Central): a generated binding's root view. */
public interface ViewBinding {
    View getRoot();
}
