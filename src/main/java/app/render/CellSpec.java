/*
 * Width and span with a frozen flag. copy gives an unfrozen spec with the same values, and
 * ensureMutable throws on a frozen one.
 */
package app.render;

/**
 * A cell's width and span; a frozen spec is shared and must be copied before it is changed.
 */
public final class CellSpec implements Copyable {
    public int width;
    public int span;
    public boolean frozen;

    public CellSpec(int width, int span) {
        this.width = width;
        this.span = span;
    }

    @Override
    public final Copyable copy() {
        // The copy leaves frozen false, so it can be changed even when this spec cannot.
        return new CellSpec(this.width, this.span);
    }

    @Override
    public final boolean isFrozen() {
        return this.frozen;
    }

    public final void ensureMutable() {
        // Nothing in this class sets frozen; whoever shares a spec must set it, and code that
        // changes a spec must call this first.
        if (this.frozen) {
            throw new IllegalStateException("A shared cell spec cannot be changed.");
        }
    }
}
