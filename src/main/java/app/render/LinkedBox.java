/*
 * reassign attaches the box to a new area. Unless keepLayout is set, it also clears flag 1 so that
 * the box's layout is redone.
 */
package app.render;

/**
 * A box that belongs to an area box of a column, such as a note.
 */
public final class LinkedBox extends WidgetBase {
    /**
     * Moves the box to another area; with keepLayout unset its layout is redone.
     */
    public final void reassign(AreaBox area, boolean keepLayout) {
        attachTo(area);
        if (!keepLayout) {
            resetFlags(1);
        }
    }
}
