/*
 * Subclasses say only whether the axis is horizontal and whether it is reversed. The shared
 * methods split packed x and y values into main and cross lengths, clip and move children, align
 * them across the axis and place them along it. Positions are mirrored for a reversed direction.
 */
package app.render;

import java.util.List;
import pdf.MapUtil;

/**
 * The direction a linear layout lays its children along; sizes and positions are packed as x and
 * y.
 */
public abstract class LinearDirection {
    /** The parameter values, in the order of the directions. */
    public static final List<String> NAMES = List.of("fromL", "fromR", "fromT", "fromB");

    public abstract boolean isHorizontal();

    /** True when children run from the far edge back. */
    public abstract boolean isReversed();

    public static float x(long packed) {
        // A packed value keeps x as float bits in its low 32 bits; y comes from MapUtil.getY.
        return Float.intBitsToFloat((int) packed);
    }

    public final float mainLength(long size) {
        return isHorizontal() ? x(size) : MapUtil.getY(size);
    }

    public final float crossLength(long size) {
        return isHorizontal() ? MapUtil.getY(size) : x(size);
    }

    public final float availableLength(long size) {
        return mainLength(size);
    }

    /**
     * Cuts the child down across the direction to the available size, then moves its position into
     * the area.
     */
    public final void place(LayoutChild child, long available, LayoutArea area) {
        // Only the cross length is clipped here; the main length is left for the caller to set
        // with applyLength. The position is then shifted by the area's corner.
        float cross = Math.min(crossLength(child.metrics), crossLength(available));
        child.metrics = isHorizontal() ? MapUtil.pack(x(child.metrics), cross) : MapUtil.pack(cross, MapUtil.getY(child.metrics));
        child.position = MapUtil.pack(x(child.position) + area.x, MapUtil.getY(child.position) + area.y);
    }

    public final void applyLength(LayoutChild child, float length, LayoutArea area) {
        child.metrics = isHorizontal() ? MapUtil.pack(length, MapUtil.getY(child.metrics)) : MapUtil.pack(x(child.metrics), length);
    }

    /**
     * The offset across the direction for the alignment that applies: the vertical one for a
     * horizontal direction, else the horizontal one (0 start, 1 centre, 2 end).
     */
    public final float crossOffset(int horizontalAlign, int verticalAlign, float crossLength, long total) {
        int align = isHorizontal() ? verticalAlign : horizontalAlign;
        // Example: a total cross of 100 and a crossLength of 40 leave 60 free. That gives 0 for
        // start, 60 for end and 30 for centre; any other align value also centres.
        float free = crossLength(total) - crossLength;
        return align == 0 ? 0f : align == 2 ? free : free / 2f;
    }

    public final long position(float start, float length, float cross, long total) {
        // A reversed direction measures from the far end: a main length of 200, start 20 and
        // length 50 place the child at 130.
        float main = isReversed() ? mainLength(total) - start - length : start;
        return isHorizontal() ? MapUtil.pack(main, cross) : MapUtil.pack(cross, main);
    }
}
