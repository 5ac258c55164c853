package app.render;

/**
 * A paragraph, node type 8.
 */
public class Paragraph extends Part {
    public PropertySet props = new PropertySet();
    public Position positions = new Position();

    public Paragraph(Document document) {
        super(document);
    }

    @Override
    public final int getNodeType() {
        return 8;
    }

    /**
     * Position among the parent's children, or -1 outside any part.
     */
    public final int getIndex() {
        return this.parent instanceof Part ? ((Part) this.parent).children.indexOf(this) : -1;
    }
}
