package pdf;

/**
 * An XML element or attribute being read: its local name, an attribute's value and an element's
 * text.
 */
public interface XmlNode {
    String getName();

    String getValue();

    String getText();
}
