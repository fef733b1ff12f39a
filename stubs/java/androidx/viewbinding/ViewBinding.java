package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for AndroidX ViewBinding's interface, which is not served as a Maven artifact here: the
 * generated binding classes implement it and hand out their root view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
