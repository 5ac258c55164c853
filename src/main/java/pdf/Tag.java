package pdf;

import xml.XmlCursor;

/**
 * The node an XML cursor is on, seen live: its name follows the cursor as it moves over elements
 * and attributes.
 */
public final class Tag implements XmlElement, AttributeEntry {
    private final XmlCursor cursor;

    public Tag(XmlCursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final String getName() {
        return ((XmlToken) this.cursor.token).getLocalName();
    }

    /**
     * The value of the attribute the cursor is on; null on an element.
     */
    @Override
    public final String getValue() {
        return ((XmlToken) this.cursor.token).getValue();
    }

    /**
     * The text of the element the cursor is on; this reads the element through its end tag.
     */
    @Override
    public final String getText() {
        return this.cursor.readText();
    }
}
