// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-adapters is
// not on Maven Central); written from what the app's generated binding classes call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * The {@code android:text} binding adapter of TextView.
 */
public class TextViewBindingAdapter {
    /**
     * Sets the text only when it differs from the shown one (null counts as empty), so that an
     * unchanged value keeps the cursor and does not re-trigger text watchers.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
