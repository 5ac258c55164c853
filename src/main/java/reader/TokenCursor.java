/*
 * Wraps xml.XmlReader under the names the style readers use: each method forwards to one inherited
 * call and adds no state. The integer and boolean reads take the value of the current attribute
 * from the inherited token.
 */
package reader;

import pdf.XmlToken;

/**
 * An XML cursor for reading OpenDocument styles: begin and advance walk the current element's
 * attributes, isInside its children.
 */
public class TokenCursor extends xml.XmlReader {
    public TokenCursor(java.io.Reader source) {
        super(source);
    }

    /**
     * Starts a walk over the current element's attributes.
     */
    public final void begin() {
        endAttributes();
    }

    public final boolean advance(boolean skipNamespaceDeclarations) {
        return nextAttribute(skipNamespaceDeclarations);
    }

    /**
     * Moves to the next child of the open element named parentName; false once it ends.
     */
    public final boolean isInside(int mode, String parentName) {
        // mode is passed to nextChild unchanged; the return value is whatever nextChild reports.
        return nextChild(mode, parentName);
    }

    public final void skip() {
        skipElement();
    }

    /**
     * The current attribute's value as an integer.
     */
    public final int readInt() {
        // Surrounding whitespace is trimmed first, so " 12 " reads as 12. A value that is not
        // numeric throws NumberFormatException, and a token that is not an XmlToken throws
        // ClassCastException.
        return Integer.parseInt(((XmlToken) this.token).getValue().trim());
    }

    /**
     * The current attribute's value as an XML boolean.
     */
    public final boolean readBool() {
        return readBoolean();
    }
}
