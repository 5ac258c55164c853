/*
 * An immutable holder of one wrap type. Only type 0 is inline; every other value, including ones
 * outside 0 to 5, is not.
 */
package app.render;

/**
 * How text wraps around a shape: 0 inline with the text, 1 top and bottom, 2 square, 3 none,
 * 4 tight, 5 through.
 */
public final class Wrap {
    public final int type;

    public Wrap(int type) {
        this.type = type;
    }

    public boolean isInline() {
        return this.type == 0;
    }
}
