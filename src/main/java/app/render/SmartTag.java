/*
 * A Part node for a smart tag that stores the namespace and element name given at construction and
 * starts with an empty property collection. It reports node type 27 whatever its element.
 */
package app.render;

/**
 * A smart tag around runs: the element name and namespace of the recognized data, its
 * properties, and the tagged nodes as children. As a smart tag type it names only the element.
 */
public final class SmartTag extends Part {
    public String uri;
    public String element;
    public final ItemCollection<SmartTagProperty> properties = new ItemCollection<>();

    public SmartTag(Document document, String uri, String element) {
        super(document);
        this.uri = uri;
        this.element = element;
    }

    @Override
    public int getNodeType() {
        return 27;
    }
}
