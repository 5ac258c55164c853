/*
 * Intersects rectangular clips and treats a null area as unbounded, so NONE leaves the other clip
 * as it is.
 */
package core;

import pdf.Bounds;

/**
 * A rectangular clip; a null area clips nothing.
 */
public final class Clip {
    public final Bounds area;

    public Clip(Bounds area) {
        this.area = area;
    }

    /**
     * The part both clips let through.
     */
    public Clip intersect(Clip other) {
        if (other.area == null) {
            return this;
        }
        if (this.area == null) {
            return other;
        }
        float left = Math.max(this.area.x, other.area.x);
        float top = Math.max(this.area.y, other.area.y);
        float right = Math.min(this.area.getRight(), other.area.getRight());
        float bottom = Math.min(this.area.getBottom(), other.area.getBottom());
        // Width and height are clamped at 0, so disjoint clips give an empty area rather than a
        // negative one: x 0..10 with x 20..30 gives width 0.
        return new Clip(new Bounds(left, top, Math.max(0, right - left), Math.max(0, bottom - top)));
    }
}
