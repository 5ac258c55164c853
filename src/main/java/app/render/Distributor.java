package app.render;

import java.util.ArrayList;
import pdf.Rect2;

/**
 * Shares the free space of a column between the rows of content in it.
 */
public abstract class Distributor {
    /** The box whose columns are laid out. */
    public final Object parent;
    /** Columns waiting to be laid out together. */
    public Object pending = new ArrayList();
    /** The flows that content wraps around. */
    public Object items = new ArrayList();

    public Distributor(Object parent) {
        this.parent = parent;
    }

    public abstract void layoutColumns();

    /**
     * Whether a column's space may be shared out: it must hold content.
     */
    public static boolean isSplittable(ChainWidget column) {
        return !column.isEmpty();
    }

    /**
     * The area of a column down to the given width across it.
     */
    public final Rect2 windowOf(ChainWidget column, int width) {
        return new Rect2(column.offset, column.x, column.getExtent(), width);
    }

    /**
     * Where content must end in the window; the window's own end unless a subclass says
     * otherwise.
     */
    public int contentEnd(Rect2 window) {
        return window.x;
    }
}
