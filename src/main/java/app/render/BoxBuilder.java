/*
 * Copies a node box's position into editable x and y, then builds one new box at that offset on
 * the first build call. Later builds return that same box until reset, so a change to x or y made
 * after a build only shows up after reset.
 */
package app.render;

/**
 * Makes a node box from another one with a new offset; the box is made once and kept until the
 * builder is reset.
 */
public final class BoxBuilder {
    public final NodeBox base;
    public int x;
    public int y;
    private NodeBox built;

    private BoxBuilder(NodeBox base) {
        this.base = base;
        // The offset starts at the base's own position, so a builder left unchanged builds a box
        // at the same place.
        this.x = base.x;
        this.y = base.y;
    }

    public static BoxBuilder of(NodeBox base) {
        return new BoxBuilder(base);
    }

    /**
     * Drops the box made so far, so that build makes one with the current values.
     */
    public final void reset() {
        this.built = null;
    }

    public static NodeBox build(BoxBuilder builder) {
        if (builder.built == null) {
            NodeBox box = new NodeBox(builder.x, builder.y);
            // ready and glyphMetrics come from the base, so the new box matches it in everything
            // but its offset.
            box.ready = builder.base.ready;
            box.glyphMetrics = builder.base.glyphMetrics;
            builder.built = box;
        }
        return builder.built;
    }
}
