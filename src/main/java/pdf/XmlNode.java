package pdf;

/**
 * An XML element or attribute being read: its local name, an attribute's value and an element's
 * text.
 */
public interface XmlNode {
    String getName();

    String getValue();

    String getText();

    default String localName() {
        return getName();
    }

    default String value() {
        return getValue();
    }

    default String text() {
        return getText();
    }

    /**
     * The namespace prefix of the name; "" for none.
     */
    default String prefix() {
        return "";
    }
}
