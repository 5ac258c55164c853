/*
 * An immutable end of a border edge; its position is wrapped in a new IntValue made from the int
 * given.
 */
package app.render;

import pdf.Rect2;

/**
 * One end of a border edge: the area it covers and its position.
 */
public final class EdgeEnd {
    public final Rect2 area;
    public final IntValue position;

    public EdgeEnd(Rect2 area, int position) {
        this.area = area;
        this.position = new IntValue(position);
    }

    public final boolean intersects(Rect2 clip) {
        // Passes the test to the area's own intersects.
        return this.area.intersects(clip);
    }
}
