/*
 * Adds shift, which moves the box by adding the offset to the inherited y; a negative offset moves
 * it up.
 */
package app.render;

/**
 * A box that is stacked with others in a column and can be moved down in it.
 */
public abstract class BlockWidget extends WidgetBase {
    public final void shift(int offset) {
        this.y += offset;
    }
}
