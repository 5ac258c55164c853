/*
 * A value key for an int array, so arrays with equal contents can stand in for each other in
 * hash-based collections.
 */
package pdf;

public final class IntArrayKey {
   public final int[] values;

   /**
    * The array is copied, so later changes to the caller's array change neither equality nor the
    * hash of this key.
    */
   public IntArrayKey(int[] var1) {
      int[] var2 = new int[var1.length];
      System.arraycopy(var1, 0, var2, 0, var1.length);
      this.values = var2;
   }

   public final boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof IntArrayKey)) {
         return false;
      } else {
         IntArrayKey var2 = (IntArrayKey)var1;
         return BitUtil.arraysEqual(this.values, var2.values);
      }
   }

   /**
    * The hash starts at length+1 and folds elements from last to first as h = h*257 ^ v. For {2}:
    * h starts at 2, then 2*257 = 514, and 514 ^ 2 = 512.
    */
   public final int hashCode() {
      if (this.values == null) {
         return 0;
      } else {
         int var1 = this.values.length + 1;

         int var2;
         for(var2 = this.values.length; --var2 >= 0; var1 = var1 * 257 ^ this.values[var2]) {
         }

         return var1;
      }
   }
}
