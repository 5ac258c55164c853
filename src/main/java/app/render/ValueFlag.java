/*
 * An immutable pair of an int value and a boolean flag. sameAs compares the two by content, and
 * copy duplicates one through clone. toString puts "@" before the value when the flag is set; for
 * example, value 5 with the flag set gives "@5".
 */
package app.render;

import pdf.Strings;

public final class ValueFlag implements Cloneable {
   public final boolean sameAs(ValueFlag flag) {
      // null gives false and the same instance gives true. Otherwise the pairs match only when
      // both value and flag are equal.
      if (flag == null) {
         return false;
      } else if (this == flag) {
         return true;
      } else {
         int other = flag.value;
         return this.value == other && this.flag == flag.flag;
      }
   }

   public final ValueFlag copy() {
      Object object;
      try {
         object = this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      return (ValueFlag)object;
   }

   @Override
   public final String toString() {
      return Strings.format("{0}{1}", this.flag ? "@" : "", this.value);
   }

   public ValueFlag(int value, boolean flag) {
      this.value = value;
      this.flag = flag;
   }

   public final boolean flag;
   public final int value;
}
