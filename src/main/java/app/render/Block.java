/*
 * A BlockItem of kind 4 carrying fresh row properties and a splittable flag that starts true.
 */
package app.render;

/**
 * A laid-out table row, kind 4, with the row properties it was laid out with.
 */
public final class Block extends BlockItem {
    public RowProps info = new RowProps();
    /** Whether the row may break across pages. */
    public boolean splittable = true;

    @Override
    public int getKind() {
        return 4;
    }
}
