// Stand-in for the unserved androidx view-binding runtime (androidx.databinding:viewbinding is not on
// Maven Central); written from what the app's generated binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * View lookups for the generated view-binding classes.
 */
public class ViewBindings {
    /**
     * Returns the first view with the id below {@code rootView} (its children and their
     * descendants, not {@code rootView} itself), or null.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
