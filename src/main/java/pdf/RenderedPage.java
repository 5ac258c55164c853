/*
 * Buffers the items drawn on one page in order, then writes them as markup into its sink.
 * beginPage must run first because it creates the XmlWriter over sink, and the add methods only
 * append to items. clear hands each item to the subclass's writeItem, empties the list and flushes
 * the writer so that sink holds the bytes. dispose closes sink.
 */
package pdf;

import app.render.XmlWriter;
import java.util.ArrayList;

/**
 * A page rendered into a buffer: what is drawn on it is kept in order, and when the page is
 * cleared it is written as markup into sink, from which the document copies it.
 */
public abstract class RenderedPage {
    public final Object exporter;
    public Object owner;
    public final ByteSink sink = new ByteSink(0);
    public final ArrayList<Object> items = new ArrayList<>();
    public XmlWriter writer;

    public RenderedPage(DocumentExporter exporter) {
        this.exporter = exporter;
    }

    public void beginPage(PageInfo page) {
        this.writer = new XmlWriter(this.sink, new DefaultCharset(false), false);
    }

    public final void addText(Layer text) {
        this.items.add(text);
    }

    public final void addTextNode(Layer node) {
        this.items.add(node);
    }

    public final void addMask(Mask mask) {
        this.items.add(mask);
    }

    public final void addImage(TextEntry drawing) {
        this.items.add(drawing);
    }

    public final void addGroup(Group drawing) {
        this.items.add(drawing);
    }

    public final void addUse(ImageShape use) {
        this.items.add(use);
    }

    /**
     * Writes what was drawn into sink and empties the list.
     */
    public void clear() {
        for (Object item : this.items) {
            writeItem(item);
        }
        this.items.clear();
        this.writer.flush();
    }

    /**
     * Writes one thing drawn: an image, a group with what it holds, or a text.
     */
    public abstract void writeItem(Object item);

    public final void dispose() {
        this.sink.close();
    }

    public static float x(long packed) {
        // Reads the low 32 bits of a packed point as float bits, which is its x half.
        return Float.intBitsToFloat((int) packed);
    }

    public static String dataUri(byte[] data) {
        // The MIME type comes from the format detected in the bytes themselves.
        return "data:" + ImageFormat.mimeType(ImageReader.detectFormat(data)) + ";base64," + HashUtil.toBase64(data);
    }
}
