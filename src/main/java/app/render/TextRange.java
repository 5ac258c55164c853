/*
 * Range value with three exclusive forms, chosen by constructor: node ends, position ends, or
 * character offsets with a story kind. Fields that a form does not use are null, or -1 for the
 * offsets, so callers tell the forms apart by which fields are set. Only autoNumbered is mutable.
 */
package app.render;

/**
 * The part of a document between two nodes; includeStart and includeEnd say whether the end
 * nodes themselves belong to it. owner is the story the range lies in, or null. A range of text
 * positions has start and end instead of the nodes.
 */
public class TextRange {
    public final DocNode startNode;
    public final boolean includeStart;
    public final DocNode endNode;
    public final boolean includeEnd;
    public final Object owner;
    public final DocumentPosition start;
    public final DocumentPosition end;
    /**
     * A range given by character offsets instead: its start, its end (exclusive) and the story
     * kind; -1 otherwise.
     */
    public final int startOffset;
    public final int endOffset;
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
        this.start = null;
        this.end = null;
        this.startOffset = -1;
        this.endOffset = -1;
        this.kind = 0;
    }

    public TextRange(DocumentPosition start, boolean includeStart, DocumentPosition end, boolean includeEnd, Object owner) {
        this.startNode = null;
        this.includeStart = includeStart;
        this.endNode = null;
        this.includeEnd = includeEnd;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.startOffset = -1;
        this.endOffset = -1;
        this.kind = 0;
    }

    /**
     * The text from start up to end.
     */
    public TextRange(TextLocation start, TextLocation end, Object owner) {
        // The start is included and the end excluded, like a half-open span.
        this(start, true, end, false, owner);
    }

    /**
     * Offset ranges always include the start, exclude the end and have no owner; (10, 25, k)
     * covers 15 characters.
     */
    public TextRange(int startOffset, int endOffset, int kind) {
        this.startNode = null;
        this.includeStart = true;
        this.endNode = null;
        this.includeEnd = false;
        this.owner = null;
        this.start = null;
        this.end = null;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.kind = kind;
    }
}
