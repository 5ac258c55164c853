/*
 * Holds a custom element's data: the document is fixed at construction, while the name, namespace
 * and attributes can change.
 */
package app.render;

/**
 * A custom XML element of the content: its name, namespace and attributes.
 */
public final class XmlElementNode extends ContentNode {
    public final Document document;
    public String element;
    public String uri;
    public final FieldRegistry attributes = new FieldRegistry();

    public XmlElementNode(Document document) {
        this.document = document;
    }
}
