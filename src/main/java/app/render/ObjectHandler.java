/*
 * Hands a callback the record chosen by a one-byte index, then puts the stream back where it stood
 * after moving by a header of 6 bytes for wide types or 12 otherwise. The restore sits in a
 * finally block, so it also happens when reading fails.
 */
package app.render;

import pdf.DataInput;
import pdf.SeekableStream;

public final class ObjectHandler extends ObjectBase implements Placer {
   public int type;
   public ObjectCallback callback;

   @Override
   public final void onPlace(DataInput input, int start, int end) {
      int objectType = this.type;
      int headerSize;
      if (ObjectTypes.isWide(objectType)) headerSize = 6;
      else headerSize = 12;

      int index = input.readUnsignedByte() & 255;
      SeekableStream stream = input.stream;
      stream.seek(1, headerSize);
      long savedPosition = stream.position();

      try {
         // Index 0 yields an empty record; otherwise reading starts at offset plus twice the
         // index, e.g. index 3 at offset + 6.
         if (index != 0) {
            stream.seek(0, this.offset + index * 2);
            PrefixedBytesRecord record = PrefixedBytesRecord.read(input, true, objectType);
            this.callback.onObject(start, end, record);
         } else {
            PrefixedBytesRecord emptyRecord = new PrefixedBytesRecord();
            this.callback.onObject(start, end, emptyRecord);
         }
      } finally {
         // Restore the stream position saved above.
         stream.seek(0, savedPosition);
      }

   }

   public ObjectHandler(DataInput input) {
      super(input);
   }
}
