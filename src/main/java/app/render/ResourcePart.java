/*
 * Holds one referenced file's name, content type and bytes, plus an encoding that is set after
 * construction. openStream gives the caller its own ByteSink over the bytes, ready to read from
 * the start.
 */
package app.render;

import pdf.ByteSink;
import pdf.Charsets;

/**
 * A file that an HTML document refers to, such as an image: its name, content type, bytes and,
 * for text, its encoding (null for binary data).
 */
public final class ResourcePart {
    public final String name;
    public final String contentType;
    public final byte[] data;
    public Charsets encoding;

    public ResourcePart(String name, String contentType, byte[] data) {
        this.name = name;
        this.contentType = contentType;
        this.data = data;
    }

    /**
     * A stream over the bytes, at the start.
     */
    public final ByteSink openStream() {
        // The sink is sized to the data, so the single write fills it exactly.
        ByteSink sink = new ByteSink(this.data.length);
        sink.write(this.data, 0, this.data.length);
        // Writing leaves the position at the end, so the seek back to 0 lets the caller read from
        // the first byte.
        sink.seek(0L);
        return sink;
    }
}
