/*
 * Base of the model elements the layout works on. It fixes the kind at construction and carries
 * the last inner element, the range to lay out again from and the story-end flag.
 */
package app.render;

/**
 * A model element that the layout lays out: a story (kind 32), or an element inside one (kinds 4,
 * 8 and 16 among others).
 */
public abstract class LayoutModel {
    public final int kind;
    /**
     * The last element inside this one, or null.
     */
    public Object lastNode;
    /**
     * Where the element must be laid out again from, or null.
     */
    public Range pendingRange;
    /**
     * Set when the element ends its story.
     */
    public boolean end;

    /**
     * The kind cannot change after this, since the field is final.
     */
    protected LayoutModel(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return this.kind;
    }

    public boolean isEnd() {
        return this.end;
    }
}
