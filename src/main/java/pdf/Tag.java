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
     * The prefix bound, where the node was read, to its namespace; "xml" for the XML namespace.
     */
    @Override
    public final String prefix() {
        XmlToken token = (XmlToken) this.cursor.token;
        if ("http://www.w3.org/XML/1998/namespace".equals(token.namespaceUri)) {
            return "xml";
        }
        for (java.util.Map.Entry<String, String> binding : token.namespaces.entrySet()) {
            if (binding.getValue().equals(token.namespaceUri)) {
                return binding.getKey();
            }
        }
        return "";
    }

    /**
     * The text of the element the cursor is on; this reads the element through its end tag.
     */
    @Override
    public final String getText() {
        return this.cursor.readText();
    }
}
