/*
 * Divides each field of a Rect by 1000, so 12500 units become 12.5 points.
 */
package support;

/**
 * Conversions from layout units, thousandths of a point.
 */
public final class Units {
    private Units() {
    }

    public static RectF toPoints(Rect rect) {
        return new RectF(rect.x / 1000f, rect.y / 1000f, rect.width / 1000f, rect.height / 1000f);
    }
}
