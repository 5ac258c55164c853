/*
 * XML reader over a character source that adds nothing to Xml.Reader.
 */
package app.render;

/**
 * The cursor an OpenDocument import reads tracked changes and their content with.
 */
public class OdfCursor extends Xml.Reader {
    public OdfCursor(java.io.Reader source) {
        super(source);
    }
}
