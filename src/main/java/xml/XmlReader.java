/*
 * Adds typed reads to the cursor. value() uses the token's getValue when that is not null;
 * otherwise it uses the current element's val attribute, with "0" as the fallback.
 */
package xml;

import pdf.Tag;
import pdf.XmlToken;

/**
 * An XML cursor that reads typed values; current is a live pdf.Tag for the element or attribute
 * the cursor is on.
 */
public class XmlReader extends Tokens {
    public Object current = new Tag(this);

    public XmlReader(java.io.Reader source) {
        super(source);
    }

    public final String getAttribute(String name, String defaultValue) {
        return attr(name, defaultValue);
    }

    /**
     * Moves to the next child of the open element named parentName; false once that element ends.
     */
    public final boolean nextChild(int mode, String parentName) {
        return atElement(mode, parentName);
    }

    /**
     * The current attribute's value as an integer; on an element, its val attribute's.
     */
    public final long readNumber() {
        // Trimmed before parsing; a missing val gives 0, and text that is not an integer throws
        // NumberFormatException.
        return Long.parseLong(value().trim());
    }

    /**
     * The current attribute's value, or the current element's val attribute.
     */
    private String value() {
        String value = ((XmlToken) this.token).getValue();
        return value != null ? value : attr("val", "0");
    }

    /**
     * The current attribute's value as an XML boolean: "1" or "true"; on an element, its val
     * attribute's.
     */
    public final boolean readBoolean() {
        String value = value().trim();
        // Case-sensitive: only "1" and "true" count, so "TRUE", "on" and a missing val all read as
        // false.
        return "1".equals(value) || "true".equals(value);
    }
}
