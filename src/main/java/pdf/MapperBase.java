/*
 * Keeps a mapping mode's window and viewport as packed points and turns them into a
 * scale-and-shift matrix. Subclasses implement the abstract setters, one per mapping mode or
 * value. update must run after any of these fields changes, because transform is set nowhere else.
 * Each packed long holds both coordinates, even though the field names end in X.
 */
package pdf;

import geometry.MapFunction;

/**
 * Maps logical units to device units from a window (origin and extent) and a viewport, as a
 * mapping mode sets them; sizes and points are packed as two floats, x in the low 32 bits.
 */
public abstract class MapperBase {
    public int mapMode;
    public long windowOriginX;
    public long windowExtentX;
    public long originX;
    public long extentX;
    /**
     * Stays the identity until the first update, so points pass through unchanged.
     */
    public Matrix transform = new Matrix(1, 0, 0, 1, 0, 0);

    public abstract void setPoints();

    public abstract void resetScale();

    public abstract void setPointsAlt();

    public abstract void setDecipoints();

    public abstract void setPicas();

    public abstract void setHundredths();

    public abstract void setTenths();

    public abstract void applyMapping(MapFunction op);

    public abstract void setOriginX(long value);

    public abstract void setViewportX(long origin);

    public abstract void setOriginY(long value);

    public abstract void setExtent(long extent);

    /**
     * Recomputes transform, which takes a window point to the viewport.
     */
    public final void update() {
        // Scale is the viewport extent over the window extent on each axis; a zero window extent
        // gives an infinite or NaN scale.
        float scaleX = Float.intBitsToFloat((int) this.extentX) / Float.intBitsToFloat((int) this.windowExtentX);
        float scaleY = MapUtil.getY(this.extentX) / MapUtil.getY(this.windowExtentX);
        // The shift puts the window origin onto the viewport origin: window origin x 10, viewport
        // origin x 100 and scale 2 give dx = 100 - 10 * 2 = 80, and 2 * 10 + 80 = 100.
        float dx = Float.intBitsToFloat((int) this.originX) - Float.intBitsToFloat((int) this.windowOriginX) * scaleX;
        float dy = MapUtil.getY(this.originX) - MapUtil.getY(this.windowOriginX) * scaleY;
        // The matrix only scales and shifts, never rotates or skews.
        this.transform = new Matrix(scaleX, 0, 0, scaleY, dx, dy);
    }
}
