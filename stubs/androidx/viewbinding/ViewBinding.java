// Stand-in for the unserved androidx view-binding runtime (androidx.databinding:viewbinding is not on
// Maven Central); written from what the app's generated binding classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding of a layout's views.
 */
public interface ViewBinding {
    /** Returns the layout's root view (the parent for a {@code <merge>} layout). */
    @NonNull
    View getRoot();
}
