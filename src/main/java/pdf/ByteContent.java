/*
 * Wraps a raw byte array as content: it writes the bytes unchanged and maps each offset to itself.
 */
package pdf;

public final class ByteContent extends BitUtil {
   public byte[] data;

   public final void writeContent(ParseContext var1) {
      var1.writeBytes(this.data);
   }

   public final int length() {
      return this.data.length;
   }

   /**
    * Offsets pass through unchanged because the bytes are written as they are, with no header or
    * re-encoding.
    */
   public final int getOffset(int var1) {
      return var1;
   }
}
