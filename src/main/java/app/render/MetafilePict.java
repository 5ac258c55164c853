/*
 * An OLE presentation that writes a fixed header labeled "METAFILEPICT" followed by the raw
 * picture bytes held in data.
 */
package app.render;

import pdf.DataInput;

public final class MetafilePict extends OlePresentation {
  public MetafilePict(byte[] data) {
      this.data = data;
   }

  @Override
  public final void write(DataInput out) {
    byte[] bytes = this.data;
    out.writeInt(1281);
    out.writeInt(5);
    OleStrings.writeString(out, "METAFILEPICT");
    out.writeInt(0);
    out.writeInt(0);
    int length = bytes.length;
    // The size field counts the data plus 8, so 100 bytes of data are written as 108. The payload
    // then goes straight to out.stream, not through writeInt.
    out.writeInt(length + 8);
    out.writeInt(0);
    out.writeInt(0);
    out.stream.write(bytes, 0, bytes.length);
  }

  public byte[] data;

  public MetafilePict() {}
}
