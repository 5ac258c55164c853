/*
 * A container box such as a page. It keeps the main flow column, the header and footer, the
 * paddings that bound where content may go, and a cache of laid-out lines. Content extents are
 * derived from y, height and the paddings. relayout and resetLayout drive when layout is redone,
 * and removeSelf unlinks the box from its chain of boxes.
 */
package app.render;

/**
 * A box that holds other boxes, such as a page.
 */
public class Parent extends WidgetBase {
    /** The column the main flow is in. */
    public Widget current;
    /** The first column of the main flow. */
    public Widget mainFlow;
    public BoxMarker startMarker;
    public BoxMarker endMarker;
    public Measure startPadding = Measure.DEFAULT_SPACING;
    public Measure endPadding = Measure.DEFAULT_SPACING;
    /** The boxes of the section's header and footer, or null. */
    public Widget header;
    public Widget footer;
    /** The first and last box of the lines cached for the content. */
    public Widget cacheHead;
    public Widget cacheTail;
    /** Whether the page is an even one, which puts the gutter on the other side. */
    public boolean evenPage;

    /**
     * The box's place across the page.
     */
    @Override
    public final int position() {
        // Reads x; nothing else goes into the result.
        return this.x;
    }

    public final Widget findCurrent() {
        // Returns mainFlow, not current.
        return this.mainFlow;
    }

    /**
     * The padding before the content; with the owner's padding when inherited is set.
     */
    public final Measure getStartPadding(boolean inherited) {
        return this.startPadding;
    }

    public final Measure getEndPadding(boolean inherited) {
        return this.endPadding;
    }

    /**
     * Places the column here.
     */
    public final void attachColumn(ChainWidget column) {
        attach(column);
    }

    public final boolean getLayoutIndex() {
        // Returns evenPage.
        return this.evenPage;
    }

    /**
     * Where the content starts down the page; inside the start padding when inner is set.
     */
    public final int getStart(boolean inner) {
        // Example: with y 1000 and start padding 200, getStart(true) is 1200 and getStart(false)
        // is 1000.
        return inner ? this.y + this.startPadding.getValue() : this.y;
    }

    /**
     * Where the content must end down the page; inside the end padding when inner is set.
     */
    public final int getLimit(boolean inner) {
        // Example: with y 1000, height 5000 and end padding 300, getLimit(true) is 5700 and
        // getLimit(false) is 6000.
        return inner ? this.y + this.height - this.endPadding.getValue() : this.y + this.height;
    }

    public final boolean needsUpdate() {
        return this.invalidated != 0;
    }

    /**
     * Takes the reasons the box was invalidated for; true when there were any, so that its
     * layout is redone.
     */
    public final boolean relayout() {
        // Reading and clearing in one step means a second call returns false until the box is
        // invalidated again.
        boolean redo = this.invalidated != 0;
        this.invalidated = 0;
        return redo;
    }

    /**
     * Drops the cached lines so that the content is laid out again.
     */
    public final void resetLayout() {
        // complete is cleared along with the cache, so the content counts as unfinished until it
        // is laid out again.
        this.complete = false;
        this.cacheHead = null;
        this.cacheTail = null;
    }

    /**
     * Moves the column onto this page.
     */
    public final void adopt(ChainWidget column) {
        column.setParent(this);
    }

    /**
     * Takes the box out of the chain of boxes it is in.
     */
    public final void removeSelf() {
        // Links the neighbours to each other: style serves as the link to the box before this one,
        // next as the link to the one after.
        if (this.style != null) {
            this.style.next = this.next;
        }
        if (this.next != null) {
            this.next.style = this.style;
        }
        // Both links are cleared before removeFromParent, so the box keeps no hold on the chain it
        // left.
        this.next = null;
        this.style = null;
        removeFromParent();
    }
}
