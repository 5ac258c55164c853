/*
 * A growable list of primitive longs. The items array holds the elements, and count says how many
 * of its first slots are in use. Slots from count onward are spare capacity, and removeAt zeroes
 * the slot it frees. Adding and inserting call ensureCapacity first, and the index checks bound
 * reads and removals by count minus 1, while inserts are bounded by count.
 */
package pdf;

public final class LongList {
   public static final long[] EMPTY = new long[0];
   public long[] items;
   public int count;

   public final void add(long var1) {
      this.ensureCapacity(this.count + 1);
      long[] var3 = this.items;
      int var4 = this.count++;
      var3[var4] = var1;
   }

   /**
    * Growth only ever enlarges the array: it takes the doubled length, or 4 if the list is empty,
    * unless the request is larger. For example, length 4 needing 5 grows to 8, and length 4
    * needing 20 grows to 20. Only the first count elements are copied into the new array.
    */
   public final void ensureCapacity(int var1) {
      int var3 = this.items.length;
      if (var3 < var1) {
         int var2;
         if (var3 == 0) {
            var2 = 4;
         } else {
            var2 = var3 * 2;
         }

         if (var2 >= var1) {
            var1 = var2;
         }

         if (var1 != var3) {
            ArrayUtil.checkNonNegative(var1, "value");
            if (var1 < this.count) {
               throw new IllegalArgumentException("The specified capacity is less than the current size.\r\nParameter name: value");
            } else {
               if (var1 > 0) {
                  long[] var4 = new long[var1];
                  if (this.count > 0) {
                     long[] var5 = this.items;
                     int var6 = this.count;
                     ArrayUtil.copy(var5, 0, 0, var6, var4);
                  }

                  this.items = var4;
               } else {
                  this.items = EMPTY;
               }
            }
         }
      }
   }

   /**
    * The index is checked against count minus 1, so spare slots beyond count cannot be read.
    */
   public final long get(int var1) {
      ArrayUtil.checkIndex(var1, this.count - 1);
      return this.items[var1];
   }

   /**
    * The elements after the index move left by one. For example, with count 5 and index 1, count
    * becomes 4 and the 3 elements at indexes 2 to 4 move to indexes 1 to 3.
    */
   public final void removeAt(int var1) {
      ArrayUtil.checkIndex(var1, this.count - 1);
      int var4 = this.count - 1;
      this.count = var4;
      if (var1 < var4) {
         long[] var2 = this.items;
         int var3 = this.count - var1;
         ArrayUtil.copy(var2, var1 + 1, var1, var3, var2);
      }

      // Zeroes the slot that has just left the list, so that spare capacity holds no old value.
      this.items[this.count] = 0L;
   }

   /**
    * The index may equal count, which appends. Capacity is ensured before the tail moves right by
    * one, so the shift has room.
    */
   public final void insert(int var1, long var2) {
      ArrayUtil.checkIndex(var1, this.count);
      this.ensureCapacity(this.count + 1);
      if (var1 < this.count) {
         long[] var4 = this.items;
         int var5 = this.count - var1;
         ArrayUtil.copy(var4, var1, var1 + 1, var5, var4);
      }

      this.items[var1] = var2;
      ++this.count;
   }

   /**
    * Two lists are equal only when both are exactly LongList, have the same count and compare
    * equal element by element through ListUtil.valuesEqual. Spare capacity is ignored.
    */
   public final boolean equals(Object var1) {
      if (var1 == null) {
         return false;
      } else if (this == var1) {
         return true;
      } else if (var1.getClass() != LongList.class) {
         return false;
      } else {
         LongList var4 = (LongList)var1;
         if (this != var4) {
            if (this.count != var4.count) {
               return false;
            }

            for(int var2 = 0; var2 < this.count; ++var2) {
               long var5 = this.get(var2);
               long var7 = var4.get(var2);
               if (!ListUtil.valuesEqual(var5, var7)) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Folds only the first count elements as h = h*397 ^ hash(v), so lists that differ only in
    * spare capacity hash the same.
    */
   public final int hashCode() {
      int var1 = 0;
      long[] var2 = this.items;
      int var3 = this.count;

      for(int var4 = 0; var4 < var3; ++var4) {
         long var5 = var2[var4];
         var1 = var1 * 397 ^ HashUtil.hash(var5);
      }

      return var1;
   }

   /**
    * Elements are joined by single spaces with no brackets, and an empty list gives an empty
    * string.
    */
   public final String toString() {
      StringBuilder var1 = new StringBuilder();

      for(int var2 = 0; var2 < this.count; ++var2) {
         if (var2 != 0) {
            var1.append(" ");
         }

         Long var3 = this.items[var2];
         var1.append(var3);
      }

      return var1.toString();
   }

   public LongList() {
      this.items = EMPTY;
   }

   /**
    * The copy is sized exactly to the source's count, so it holds no spare capacity until the next
    * growth.
    */
   public LongList(LongList var1) {
      ArrayUtil.requireNonNull(var1, "list");
      long[] var2 = new long[var1.count];
      ArrayUtil.copy(var1.items, 0, 0, var1.count, var2);
      this.items = var2;
      this.count = var1.count;
   }

   public LongList(int var1) {
   }
}
