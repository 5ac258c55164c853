/*
 * Wraps one column reference, fixed at construction; AreaStore makes one per column on request.
 */
package app.render;

/**
 * The box of a page area kept for one column, such as its notes.
 */
public final class AreaBox extends WidgetBase {
    public final ChainWidget column;

    public AreaBox(ChainWidget column) {
        this.column = column;
    }
}
