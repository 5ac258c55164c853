package app.render;

/**
 * The part of a document between two nodes; includeStart and includeEnd say whether the end
 * nodes themselves belong to it. owner is the story the range lies in, or null.
 */
public class TextRange {
    public final DocNode startNode;
    public final boolean includeStart;
    public final DocNode endNode;
    public final boolean includeEnd;
    public final Object owner;

    public TextRange(DocNode startNode, boolean includeStart, DocNode endNode, boolean includeEnd, Object owner) {
        this.startNode = startNode;
        this.includeStart = includeStart;
        this.endNode = endNode;
        this.includeEnd = includeEnd;
        this.owner = owner;
    }
}
