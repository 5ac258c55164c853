/*
 * A document node of type 2 for a section, with a property table and a section.
 */
package app.render;

/**
 * A section of a document (node type 2), with its section properties.
 */
public final class SectionNode extends Part {
    public PropertyTable properties = new PropertyTable();
    public Section section;

    public SectionNode(Document document) {
        super(document);
    }

    @Override
    public final int getNodeType() {
        return 2;
    }

    @Override
    public final Node cloneNode(boolean deep) {
        SectionNode copy = (SectionNode) super.cloneNode(deep);
        // The copy gets a duplicate of the property table, so editing its properties leaves the
        // original section alone.
        copy.properties = this.properties.duplicate();
        return copy;
    }
}
