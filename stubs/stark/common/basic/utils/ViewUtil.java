// Stand-in for the stark framework's ViewUtil (stark.common.basic, not in any registry): small view
// helpers.
package stark.common.basic.utils;

import android.widget.TextView;

public class ViewUtil {
    /** Sets the text when the view exists. */
    public static void setViewText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
