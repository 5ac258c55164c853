/*
 * Base of the parts on a laid-out page, each linked to a parent and to doubly linked siblings and
 * covering a character range. invalidate sets dirty on a part and every part above it, and layout
 * clears the flag. detach unlinks a part from its neighbours and, for a BlockLayout parent, from
 * that parent's first and last child, then marks it inactive. getPage takes the page from the
 * nearest part upward that has one.
 */
package app.render;

import pdf.ImageInfo;
import pdf.ImageSource;

/**
 * A part of the page layout: a block, a line run, a table or a row. It covers length characters
 * from offset, shows a model element, and sits in its parent among its siblings.
 */
public abstract class LayoutPart implements LayoutItem {
    public LayoutPart parent;
    public LayoutPart sibling;
    public LayoutPart previous;
    public int offset;
    public int length;
    public int height;
    /**
     * The model element laid out.
     */
    public Object model;
    /**
     * The part this one continues after a split, or null.
     */
    public Object splitSource;
    /**
     * The paragraph that took over this part's paragraph mark, or null.
     */
    public ParagraphLayout markParagraph;
    public PageLayout page;
    public Flags flags = new Flags();
    public int mark;
    public boolean dirty;
    public boolean locked;
    public boolean detached;
    /**
     * Set for a part that must not be split across pages.
     */
    public boolean keepTogether;

    /**
     * 2 paragraph, 4 note, 8 table, 16 row, 32 run; 1 for another block.
     */
    @Override
    public abstract int getItemKind();

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public LayoutPart getParent() {
        return this.parent;
    }

    @Override
    public LayoutPart getNextItem() {
        return this.sibling;
    }

    public LayoutPart getPreviousItem() {
        return this.previous;
    }

    /**
     * Parts have nothing of their own to give a sink.
     */
    @Override
    public void apply(Sink sink) {
    }

    /**
     * A part is laid out by its owner; here it only counts as laid out again.
     */
    @Override
    public void layout(ImageSource info, LayoutContext context, ImageInfo imageInfo) {
        // Clears only this part's flag; parents marked by invalidate stay dirty until they are
        // laid out themselves.
        this.dirty = false;
    }

    /**
     * Whether the part still belongs to the layout.
     */
    public boolean isActive() {
        return !this.detached;
    }

    public boolean isEmpty() {
        return this.length == 0;
    }

    public boolean isAtStart() {
        // True for a first child and also for a detached part, since detach clears previous.
        return this.previous == null;
    }

    public boolean isContinuation() {
        return this.splitSource != null;
    }

    /**
     * The part this one sits in: its line or row.
     */
    public LayoutPart getRow() {
        return this.parent;
    }

    public Flags getFlags() {
        return this.flags;
    }

    public PageLayout getPage() {
        // Climbs parents until it reaches a part with its own page or the root; if neither the
        // part nor any ancestor has a page, the result is null.
        return this.page != null || this.parent == null ? this.page : this.parent.getPage();
    }

    public void attachParagraph(ParagraphLayout paragraph) {
        this.markParagraph = paragraph;
    }

    /**
     * Marks this part and the parts around it as needing layout.
     */
    public void invalidate() {
        // Every enclosing part up to the root is marked, so a change anywhere below makes all of
        // its containers lay out again.
        for (LayoutPart part = this; part != null; part = part.parent) {
            part.dirty = true;
        }
    }

    /**
     * Takes the part out of its parent.
     */
    public void detach() {
        // The neighbours are joined to each other before this part's links are cleared, so the
        // sibling chain stays unbroken.
        if (this.previous != null) {
            this.previous.sibling = this.sibling;
        }
        if (this.sibling != null) {
            this.sibling.previous = this.previous;
        }
        // Only a BlockLayout parent keeps first and last child pointers to correct; for an only
        // child both become null.
        if (this.parent instanceof BlockLayout) {
            BlockLayout block = (BlockLayout) this.parent;
            if (block.firstChild == this) {
                block.firstChild = this.sibling;
            }
            if (block.lastChild == this) {
                block.lastChild = this.previous;
            }
        }
        this.parent = null;
        this.sibling = null;
        this.previous = null;
        // After this, isActive returns false; no shown code sets detached back.
        this.detached = true;
    }

    /**
     * How a part is laid out: in compatibility mode, the layout of older Word versions.
     */
    public static final class Flags {
        public boolean compatMode;

        public boolean isCompatMode() {
            return this.compatMode;
        }
    }
}
