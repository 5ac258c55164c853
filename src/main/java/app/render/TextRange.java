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
    /**
     * A range given by character positions instead: start, end (exclusive) and the story kind.
     */
    public final int start;
    public final int end;
    public final int kind;
    /**
     * Set for a note range whose note is numbered automatically.
     */
    public boolean autoNumbered;

    public TextRange(DocNode startNode, boolean includeStart, DocNode endNode, boolean includeEnd, Object owner) {
        this.startNode = startNode;
        this.includeStart = includeStart;
        this.endNode = endNode;
        this.includeEnd = includeEnd;
        this.owner = owner;
        this.start = -1;
        this.end = -1;
        this.kind = 0;
    }

    public TextRange(int start, int end, int kind) {
        this.startNode = null;
        this.includeStart = true;
        this.endNode = null;
        this.includeEnd = false;
        this.owner = null;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }
}
