/*
 * Holds a shape's layout on the page: packed size pairs, scale, angle, fit padding and the
 * transforms onto the canvas. Static helpers build or adjust transforms and values for it. Callers
 * fill the fields directly; getFitSize needs page to be set and transformPoints needs transform,
 * or they throw NullPointerException.
 */
package app.render;

import pdf.MapUtil;
import pdf.Matrix;

/**
 * The layout of a shape on the page: source, scaled and display sizes (packed floats), the
 * offset between where the page and the layout put its centre, scale and view angle, how it was
 * fitted to its coordinate limits (fitAxis 1 padded across, 2 down, by fitExtra), and the
 * transforms onto the canvas: transform for the shape, innerTransform for its content.
 */
public final class ShadingState {
    public PdfPage page;
    public long sourceSize;
    public long anchorOffset;
    public long displaySize;
    public long scaledSize;
    public float scaleX;
    public float scaleY;
    public float angle;
    public int fitAxis;
    public float fitExtra;
    public int limitX;
    public int limitY;
    public Matrix transform;
    public Matrix innerTransform;

    /**
     * The zoom on each axis, packed as two floats.
     */
    public static long computeScale(PdfPage page, float zoomX, float zoomY) {
        // The page argument is not used; the result depends only on the two zooms.
        return MapUtil.pack(zoomX, zoomY);
    }

    /**
     * The angle in degrees from 0 up to 360.
     */
    public static float normalizeAngle(float degrees) {
        // Java's % keeps the sign of the dividend, so -90 gives -90, which is shifted to 270; 360
        // gives 0, and 725 gives 5.
        float angle = degrees % 360;
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * Mirrors after the transform: bit 1 of mirror across, bit 2 down.
     */
    public static void applyMirror(int mirror, Matrix transform) {
        // Only the low two bits matter; for example, mirror 3 scales by (-1, -1) and mirror 4
        // changes nothing.
        if ((mirror & 3) != 0) {
            transform.scale((mirror & 1) != 0 ? -1 : 1, (mirror & 2) != 0 ? -1 : 1, 1);
        }
    }

    /**
     * Appends the transform of the element the shape sits in, if any.
     */
    public static void applyParentTransform(PdfElement parent, Matrix transform) {
        if (parent != null && parent.transform != null) {
            transform.concat(1, parent.transform);
        }
    }

    /**
     * How much of the scaled size the fitted crop takes on each axis, packed as two floats: the
     * padded axis counts its padding, the other is 1.
     */
    public final long getFitSize() {
        float width = (int) this.page.getCropSize();
        float height = this.page.getCropHeight();
        // For example, with fitAxis 1, a width of 200 and fitExtra 50, the result is (1.25, 1);
        // fitAxis 0 gives (1, 1).
        return MapUtil.pack(this.fitAxis == 1 ? (width + this.fitExtra) / width : 1,
                this.fitAxis == 2 ? (height + this.fitExtra) / height : 1);
    }

    /**
     * Maps the first count points onto the canvas.
     */
    public final void transformPoints(long[] points, int count) {
        this.transform.mapPoints(points, count);
    }
}
