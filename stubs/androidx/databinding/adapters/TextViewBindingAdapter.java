/*
 * Part of the small working replacement for androidx.databinding (databinding-adapters is not
 * served): the text setter the binding classes call.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows it, so that a rebind keeps cursor and spans. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (TextUtils.equals(text == null ? "" : text, shown)) {
            return;
        }
        view.setText(text);
    }
}
