/*
 * Places an outer shadow. The constructor resolves the shadow's colour against the theme and sets
 * an offset from its distance and angle; placement then builds a transform that scales and skews
 * about the aligned point of the bounds and adds that offset.
 */
package app.render;

import graphics.Outline;
import pdf.Bounds;
import pdf.Matrix;
import pdf.Transform;

/**
 * Where an outer shadow goes: scaled and skewed about the aligned point of the shape's bounds, then
 * moved by its distance in its direction.
 */
public final class ShadowOutline extends Outline {
    private final ShadowParams shadow;

    public ShadowOutline(ShadowParams shadow, Theme theme) {
        this.shadow = shadow;
        this.color = shadow.color.resolve(theme, null);
        // A missing angle means a direction of 0 degrees.
        setOffset(shadow.distance, shadow.angle == null ? 0 : shadow.angle.degrees());
    }

    @Override
    public Transform placement(Bounds bounds) {
        // alignment % 3 picks the column and alignment / 3 the row, each giving none, half or all
        // of the size. For example, alignment 5 puts x at the right edge and y at the middle.
        float x = bounds.x + bounds.width * (this.shadow.alignment % 3) / 2;
        float y = bounds.y + bounds.height * (this.shadow.alignment / 3) / 2;
        Transform transform = new Transform();
        transform.translate(-x, -y, 1);
        transform.scale((float) this.shadow.scaleX, (float) this.shadow.scaleY, 1);
        if (this.shadow.skew != null) {
            transform.concat(1, new Matrix(1, 0, (float) Math.tan(Math.toRadians(this.shadow.skew.degrees())), 1, 0, 0));
        }
        // This moves back from the aligned point and adds the offset, taken at time 0.
        transform.translate(x + (float) this.offsetX.valueAt(0), y + (float) this.offsetY.valueAt(0), 1);
        return transform;
    }
}
