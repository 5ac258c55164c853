/*
 * Describes a fill by kind, alpha and tiling, with tests that read those fields.
 */
package app.render;

/**
 * How an area is filled: kind 0 is a solid colour, 1 a linear gradient, 2 a radial one, 3 no
 * fill and 4 a pattern; a tiled paint repeats across the area it fills.
 */
public class Paint {
    public int kind;
    public boolean tiled;
    /** 255 is fully opaque. */
    public int alpha = 255;

    public final int kind() {
        return this.kind;
    }

    public final boolean isOpaque() {
        // Only an alpha of exactly 255 counts as opaque, so 254 does not.
        return this.alpha == 255;
    }

    public final boolean isTiled() {
        return this.tiled;
    }

    public final boolean isLinear() {
        return this.kind == 1;
    }

    public final boolean isRadial() {
        return this.kind == 2;
    }

    /**
     * Kinds 0 and 3 have no test of their own; read them through kind().
     */
    public final boolean isPattern() {
        return this.kind == 4;
    }
}
