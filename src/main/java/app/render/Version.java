/*
 * Formats a version as the major number, adding ".minor" only when minor is zero or above; 3 and
 * -1 give "3", and 3 and 2 give "3.2".
 */
package app.render;

import format.NumberStyle;
import pdf.FormatDefaults;
import pdf.Strings;

public final class Version extends WidgetUtils {
   public int major;
   public int minor;

   @Override
   public final String toString() {
      NumberStyle style = FormatDefaults.DEFAULT;
      String text = Integer.toString(this.major);
      if (this.minor >= 0) {
         text = Strings.concat(text, "." + Integer.toString(this.minor));
      }

      return text;
   }
}
