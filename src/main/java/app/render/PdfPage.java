/*
 * Holds everything about a drawn shape that rendering reads through getters: where it sits and how
 * it is offset, its crop size and coordinate limits, its rotation and mirroring, its shape type
 * and corner sizes, and its border, stroke and fill. Extra numbered properties sit in an int-keyed
 * map and are looked up through getProperty.
 */
package app.render;

import pdf.BitUtil;
import pdf.Bounds;
import pdf.IntKeyHashMap;
import pdf.Paint;

import java.util.ArrayList;

/**
 * A drawn shape with its page placement: position and offset, crop size (two ints, width in the
 * low 32 bits), coordinate limits, rotation and mirroring (bit 1 across, bit 2 down), shape type
 * and corner sizes, border, stroke and fill, and its numbered properties (such as 325, its guide
 * points, and 326, its path commands).
 */
public final class PdfPage extends PdfElement {
    /**
     * Keyed by property number; getProperty returns whatever object is stored under the number,
     * such as guide points under 325.
     */
    public final IntKeyHashMap properties = new IntKeyHashMap();
    public final ArrayList<Paint> paints = new ArrayList<>();
    public int x;
    public int y;
    public int offsetX;
    public int offsetY;
    /**
     * Packs two ints into one long: the width in the low 32 bits and the height in the high 32
     * bits.
     */
    public long cropSize;
    public int limitX;
    public int limitY;
    public double rotation;
    /**
     * Bit flags: 1 mirrors across and 2 mirrors down, so 3 mirrors both ways.
     */
    public int mirror;
    public boolean anchored;
    public int shapeType;
    /**
     * Two entries: index 0 holds the size across and index 1 the size down.
     */
    public final int[] cornerSizes = new int[2];
    public boolean border;
    public boolean stroked;
    /**
     * Starts null, unlike strokeStyle and fill, so getStroke returns null until a stroke is
     * assigned.
     */
    public Stroke stroke;
    public StrokeFormat strokeStyle = new StrokeFormat();
    public Fill fill = new Fill();
    public int renderMode;
    public boolean fillRotated;
    public boolean openPath;

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final long getCropSize() {
        return this.cropSize;
    }

    public final int getCropHeight() {
        // The unsigned shift keeps only the high 32 bits: for a crop size of 0x00000064000000C8
        // the height is 100, while the low bits hold a width of 200.
        return (int) (this.cropSize >>> 32);
    }

    public final int getLimitX() {
        return this.limitX;
    }

    public final int getLimitY() {
        return this.limitY;
    }

    public final double getRotation() {
        return this.rotation;
    }

    public final int getMirror() {
        return this.mirror;
    }

    public final boolean isAnchored() {
        return this.anchored;
    }

    public final int getShapeType() {
        return this.shapeType;
    }

    /**
     * The corner size along an axis: 0 across, 1 down.
     */
    public final int getCornerSize(int axis) {
        // An axis other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return this.cornerSizes[axis];
    }

    public final Object getProperty(int key) {
        return this.properties.get(key);
    }

    public final boolean hasBorder() {
        return this.border;
    }

    public final boolean hasStroke() {
        return this.stroked;
    }

    public final Stroke getStroke() {
        return this.stroke;
    }

    public final StrokeFormat getStrokeStyle() {
        return this.strokeStyle;
    }

    public final Fill getFill() {
        return this.fill;
    }

    public final int getRenderMode() {
        return this.renderMode;
    }

    /**
     * Whether the fill turns with the shape.
     */
    public final boolean isFillRotated() {
        return this.fillRotated;
    }

    public final double getFillRotation() {
        // The fill follows the shape's rotation only when fillRotated is set: a rotation of 30
        // gives 30 with the flag set and 0 without it.
        return this.fillRotated ? this.rotation : 0;
    }

    public final boolean isOpenPath() {
        return this.openPath;
    }

    /**
     * The box holding bounds turned by the shape's rotation about its centre.
     */
    public final Bounds getRotatedBounds(Bounds bounds) {
        // The rotation is narrowed from double to float before it is passed to BitUtil.rotate.
        return BitUtil.rotate(bounds, (float) this.rotation);
    }
}
