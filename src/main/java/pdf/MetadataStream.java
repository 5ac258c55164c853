/*
 * Writes an XMP packet as a PDF stream object: a dictionary with Type, Subtype and the byte
 * Length, then the raw data between stream and endstream.
 */
package pdf;

import app.render.ObjectPool;
import app.render.PdfDocument;

/**
 * The XMP metadata stream of a document, written uncompressed.
 */
public final class MetadataStream extends ObjectPool {
    public byte[] data = new byte[0];

    public MetadataStream(PdfDocument document) {
        super(document);
    }

    @Override
    public void writeContent(DictionaryWriter dict) {
        dict.write("<<");
        dict.writeEntry("/Type", "/Metadata");
        dict.writeEntry("/Subtype", "/XML");
        // Length counts only the data, not the line ends around it, so it must come from the same
        // bytes written below.
        dict.writeEntry("/Length", Integer.toString(this.data.length));
        // An end of line is required after the stream keyword, before the data starts.
        dict.write(">>stream\r\n");
        dict.out.write(this.data, 0, this.data.length);
        dict.write("\r\nendstream");
    }
}
