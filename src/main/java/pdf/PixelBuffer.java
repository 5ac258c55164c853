/*
 * A base class that pairs a fixed type code with an untyped data object whose content depends on
 * the constructor: export options, a concurrent map, an int array, a font face or nothing. Its
 * methods read data as whichever type they need, so each caller must use the matching constructor.
 * Its query methods return neutral defaults such as 0, false or -1, and its update methods do
 * nothing. Static helpers cover data-type bit sizes, raising PixelException and comparing strings
 * where null and empty count as equal.
 */
package pdf;

import android.graphics.Bitmap;
import common.IntRangeSearch;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PixelBuffer implements OptionsHolder {
   public static final int[] BIT_SIZES = new int[]{8, 16, 16, 32, 32, 64};
   public final int type;
   public Object data;

   public PixelBuffer(Object var1, int var2) {
      super();
      this.type = var2;
      this.data = var1;
   }

   /**
    * Type codes 0 to 5 index BIT_SIZES, so type 3 gives 32 bits and type 5 gives 64. Anything
    * outside that range throws IllegalArgumentException.
    */
   public static int bitsForType(int var0) {
      if (var0 >= 0 && var0 <= 5) {
         return BIT_SIZES[var0];
      } else {
         throw new IllegalArgumentException(IntRangeSearch.withPrefix(var0, "Unknown data type "));
      }
   }

   public static void throwError(String var0) {
      throw new PixelException(var0);
   }

   /**
    * Null and empty strings are treated as equal. For example, ("", null) is true and ("a", null)
    * is false.
    */
   public static boolean equalsNullable(String var0, String var1) {
      if (var0 != null && var0.length() != 0) {
         return var1 != null && var0.equals(var1);
      } else {
         return var1 == null || var1.length() == 0;
      }
   }

   /**
    * Fills in the shared DEFAULT options the first time they are needed. A data object of another
    * type makes the cast fail.
    */
   public ExportOptions getOptions() {
      if (this.data == null) {
         this.data = DocumentWriter.DEFAULT;
      }

      return (ExportOptions)this.data;
   }

   public int countPixels(Bitmap var1) {
      return 0;
   }

   public void handle(Handler var1) {
   }

   /**
    * Only type 5 has its own text, which includes count(). The base count() returns 0.
    */
   public String toString() {
      switch(this.type) {
      case 5:
         StringBuilder var1 = (new StringBuilder("[Stax Event #")).append(this.count());
         var1.append("]");
         return var1.toString();
      default:
         return super.toString();
      }
   }

   /**
    * For each code from var1 to var2, the width comes from the font face in data. Codes not found
    * in the standard encoding, or for which contains is false, give width 0. Each width is scaled
    * to 1000 units per em, so a width of 1024 in a 2048-unit font prints as 500.
    */
   public String formatRange(int var1, int var2) {
      StringBuilder var3 = new StringBuilder("[");

      for(; var1 <= var2; ++var1) {
         CharMap var4 = EncodingTables.standard;
         // The code is truncated to one byte, so 256 is looked up as 0.
         int var6 = (byte)var1 & 255;
         int var7 = CharMap.lookup(var4.map, var6);
         FontFace var8 = (FontFace)this.data;
         int var5 = 0;
         if (var7 != Integer.MIN_VALUE) {
            int var9 = CharMap.lookup(EncodingTables.standard.map, var6);
            if (var9 == Integer.MIN_VALUE) {
               var9 = 63;
            }

            if (this.contains(var9)) {
               var5 = var8.metrics.get(var9).width;
            }
         }

         var3.append(BitUtil.formatNumber((double)var5 * 1000.0D / (double)var8.unitsPerEm));
         var3.append(" ");
      }

      return var3.append("]").toString();
   }

   /**
    * Types 3 and 7 get options and a concurrent map, type 8 leaves data null, and every other type
    * gets an int[1].
    */
   public PixelBuffer(byte var1, int var2) {
      super();
      this.type = var2;
      switch(var2) {
      case 3:
         this.data = DocumentWriter.DEFAULT;
         break;
      case 7:
         this.data = new ConcurrentHashMap();
         break;
      case 8:
         break;
      default:
         this.data = new int[1];
      }

   }

   public PixelBuffer(int var1) {
      super();
      this.type = 0;
      this.data = new int[var1];
   }

   /**
    * isEmpty is derived from count, so overriding count also changes isEmpty.
    */
   public int count() { return 0; }

   public boolean isEmpty() { return this.count() == 0; }

   public void push(Cell var1) { }

   public void remove(Cell var1) { }

   public int getValue(int var1) { return 0; }

   public boolean contains(int var1) { return false; }

   public void clear() { }

   public void fill(int var1, int[] var2) { }

   public int indexOf(int var1, int var2) { return -1; }

   public int readInto(byte[] var1, int var2, int var3, int[] var4, int var5) throws IOException { return -1; }

   public void assign(int var1, int var2) { }

   public void assignRange(int var1, int var2, int var3) { }
}
