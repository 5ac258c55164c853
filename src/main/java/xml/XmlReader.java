package xml;

import pdf.Tag;
import pdf.XmlToken;

/**
 * An XML cursor that reads typed values; current is a live pdf.Tag for the element or attribute
 * the cursor is on.
 */
public class XmlReader extends XmlCursor {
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
     * The current attribute's value as an integer.
     */
    public final long readNumber() {
        return Long.parseLong(((XmlToken) this.token).getValue().trim());
    }

    /**
     * The current attribute's value as an XML boolean: "1" or "true".
     */
    public final boolean readBoolean() {
        String value = ((XmlToken) this.token).getValue().trim();
        return "1".equals(value) || "true".equals(value);
    }
}
