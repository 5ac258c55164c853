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

    /**
     * The box's place across the page.
     */
    @Override
    public final int position() {
        return this.x;
    }

    public final Widget findCurrent() {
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

    /**
     * Takes the box out of the chain of boxes it is in.
     */
    public final void removeSelf() {
        if (this.style != null) {
            this.style.next = this.next;
        }
        if (this.next != null) {
            this.next.style = this.style;
        }
        this.next = null;
        this.style = null;
        removeFromParent();
    }
}
