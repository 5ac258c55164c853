package pdf;

import xml.XmlCursor;

/**
 * The node an XML cursor is on, seen live: its name follows the cursor as it moves over elements
 * and attributes.
 */
public final class Tag {
    private final XmlCursor cursor;

    public Tag(XmlCursor cursor) {
        this.cursor = cursor;
    }

    public final String getName() {
        return ((XmlToken) this.cursor.token).getLocalName();
    }
}
