package app.render;

import pdf.DataInput;

/**
 * Writes typeCode, valueA, flags and valueB in that fixed order as short, int, short and int; the
 * extra field is not part of the output.
 */
public final class ExtraDataRecord implements BinaryRecord {
   public short typeCode;
   public int valueA;
   public short flags;
   public int valueB;
   public RecordExtra extra;

   @Override
   public final void write(DataInput output) {
      output.writeShort(this.typeCode);
      output.writeInt(this.valueA);
      output.writeShort(this.flags);
      output.writeInt(this.valueB);
   }
}
