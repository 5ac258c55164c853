/*
 * Gives defaults that subclasses override: kind 0, empty text, no filter match, no span, no
 * comment target, and itself as its section. Length and text both come from getDisplayText unless
 * overridden.
 */
package app.render;

import query.Filter;

/**
 * A node placed in a document, identified by a type code.
 */
public abstract class BaseNode extends Dimension {
    public DocumentSource document;
    /** Whether the mark lies in a table nested in another table's cell. */
    public boolean nested;

    /**
     * Kind 0 unless a subclass says otherwise.
     */
    public int getKind() {
        return 0;
    }

    /**
     * No text unless a subclass has some.
     */
    public String getDisplayText() {
        return "";
    }

    /**
     * A node passes no filter unless a subclass says so.
     */
    public boolean accepts(Filter filter) {
        return false;
    }

    public final void setPosition(DocumentSource document) {
        this.document = document;
    }

    public Dimension copy() {
        // Any node whose class does not override copy throws here.
        throw new UnsupportedOperationException();
    }

    public int getLength() {
        // Goes through getText, so overriding either getText or getDisplayText changes the length;
        // by default it is 0.
        return getText().length();
    }

    public String getText() {
        return getDisplayText();
    }

    public int kind() {
        // Delegates to getKind, so overriding getKind changes both.
        return getKind();
    }

    /**
     * Whether the node marks a span, such as a comment range.
     */
    public boolean isSpan() {
        return false;
    }

    /**
     * Drops what the node worked out and cached.
     */
    public void reset() {
    }

    public CommentTarget resolveTarget() {
        return null;
    }

    /**
     * The layout node the node belongs to.
     */
    public final LayoutNode owner() {
        // An owner that is null or not a LayoutNode gives null.
        return this.owner instanceof LayoutNode ? (LayoutNode) this.owner : null;
    }

    /**
     * The node that stands for the section this node lies in: this node itself unless a subclass
     * knows better.
     */
    public BaseNode resolveSection() {
        return this;
    }

    /**
     * Drops what was worked out for the container's drawing and width, after a change.
     */
    public static void flush(WidgetBase container) {
        container.cachedRenderable = null;
        // Integer.MIN_VALUE is the value stored here for a width that has been dropped.
        container.setCachedWidth(Integer.MIN_VALUE);
    }
}
