/*
 * Gives each PDF object a number from its document at construction and writes it as a numbered
 * object, followed by the objects it owns. Subclasses supply the body by overriding a writeContent
 * method, write owned objects in writeChildren and anything after them in writeTail. The image
 * methods work only in subclasses that override them.
 */
package app.render;

import pdf.ContentWriter;
import pdf.DictionaryWriter;
import pdf.ObjectWriter;

/**
 * Base of the objects of a PDF file: each is numbered in its document when made, and written as
 * its content, then the objects it owns.
 */
public abstract class ObjectPool {
    public final Object owner;
    public final int number;

    /**
     * An object made without a document has no owner and number 0, so reference() gives "0 0 R".
     */
    public ObjectPool() {
        this.owner = null;
        this.number = 0;
    }

    public ObjectPool(PdfDocument owner) {
        this.owner = owner;
        // The document is asked for a number exactly once, here, and the final field keeps it for
        // the object's life.
        this.number = owner.nextObjectNumber();
    }

    /**
     * The indirect reference to this object, such as "12 0 R".
     */
    public final String reference() {
        return this.number + " 0 R";
    }

    /**
     * Writes "n 0 obj", the content and "endobj", then the objects this one owns.
     */
    public final void writeObject(ObjectWriter writer) {
        ContentWriter content = writer.content;
        // startObject learns the number before any byte of the object is written, and the owned
        // objects are written only after "endobj".
        writer.startObject(this.number);
        content.writeRaw(this.number + " 0 obj\r\n");
        writeContent(content);
        content.writeRaw("\r\nendobj\r\n");
        writeChildren(writer);
        writeTail(writer);
    }

    /**
     * Writes the content through writeContent(DictionaryWriter) unless a subclass writes it here.
     */
    public void writeContent(ContentWriter writer) {
        // The cast requires the writer to also be a DictionaryWriter. If neither method is
        // overridden, the object body is empty.
        writeContent((DictionaryWriter) writer);
    }

    public void writeContent(DictionaryWriter writer) {
    }

    public void writeChildren(ObjectWriter writer) {
    }

    public void writeTail(ObjectWriter writer) {
    }

    /**
     * As an image encoder: the image's bytes in the output format; only encoders have one.
     */
    public byte[] readStream(pdf.Image image) {
        throw new UnsupportedOperationException("The object encodes no images.");
    }

    /**
     * As an image encoder: the part of the image the options keep.
     */
    public byte[] cropImage(byte[] bytes, pdf.EncodeOptions options) {
        throw new UnsupportedOperationException("The object encodes no images.");
    }
}
