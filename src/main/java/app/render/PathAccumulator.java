/*
 * Resolves path point coordinates to numbers, trying each coordinate as a guide name first, and
 * packs the two results into one long with MapUtil.pack.
 */
package app.render;

import java.util.HashMap;
import pdf.MapUtil;

/**
 * Turns shape path points into positions: current is the pen position, and guides give the values
 * of named coordinates.
 */
public final class PathAccumulator {
    public long current;
    public final HashMap<String, Float> guides = new HashMap<>();

    public final long toPosition(Point point) {
        return MapUtil.pack(valueOf(point.x), valueOf(point.y));
    }

    /**
     * A guide's value, else the number written; empty text is 0.
     */
    public final float valueOf(String coordinate) {
        Float guide = this.guides.get(coordinate);
        if (guide != null) {
            return guide;
        }
        // Example: with guides {"w": 100}, "w" gives 100, "25.5" gives 25.5 and "" gives 0; text
        // that is neither a guide nor a number throws NumberFormatException.
        return coordinate.isEmpty() ? 0 : Float.parseFloat(coordinate);
    }
}
