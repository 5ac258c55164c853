/*
 * Immutable paint style of a path item; region building pads a stroked item by half its width.
 */
package core;

/**
 * How a path item is painted: kind 0 filled, 1 stroked with width.
 */
public final class ItemStyle {
    public final int kind;
    public final float width;

    public ItemStyle(int kind, float width) {
        this.kind = kind;
        this.width = width;
    }
}
