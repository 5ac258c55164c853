/*
 * Turns one transformed path item into a bounding rectangle. Points are mapped through the item's
 * matrix first, then the box is padded for a stroke when mode is 0, using a stroke width no
 * smaller than the settings minimum.
 */
package core;

import app.render.RegionBuilderBase;
import pdf.Bounds;

/**
 * Builds the region a path item covers: mode 1 the filled area, mode 0 the stroke, widened by
 * half the stroke width on each side.
 */
public final class RegionBuilder extends RegionBuilderBase {
    public final ItemStyle style;
    public final RenderSettings settings;
    public final int mode;

    public RegionBuilder(TransformedItem item, ItemStyle style, RenderSettings settings, int mode) {
        // item is a field of the base class; both build methods read it back as a TransformedItem.
        this.item = item;
        this.style = style;
        this.settings = settings;
        this.mode = mode;
    }

    /**
     * A single value is one coordinate: a square of the pen's size at that point.
     */
    @Override
    public Region buildSingle() {
        TransformedItem transformed = (TransformedItem) this.item;
        // The one value serves as both x and y, so the point is (v, v).
        float v = transformed.source.values[0];
        return box(new float[] {v, v}, transformed.matrix);
    }

    /**
     * The bounding rectangle of the item's points.
     */
    @Override
    public Region buildMultiple() {
        TransformedItem transformed = (TransformedItem) this.item;
        return box(transformed.source.values, transformed.matrix);
    }

    private Region box(float[] values, Matrix m) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        // Stepping by two reads x and y pairs; i + 1 < length leaves out a trailing unpaired
        // value.
        for (int i = 0; i + 1 < values.length; i += 2) {
            float x = m.a * values[i] + m.c * values[i + 1] + m.e;
            float y = m.b * values[i] + m.d * values[i + 1] + m.f;
            left = Math.min(left, x);
            right = Math.max(right, x);
            top = Math.min(top, y);
            bottom = Math.max(bottom, y);
        }
        // Mode 0 pads by half the larger of the item width and the minimum: width 0.5 with minimum
        // 1 gives 0.5, and width 4 gives 2. Other modes get no padding.
        float pad = this.mode == 0 ? Math.max(this.style.width, this.settings.minimumStrokeWidth) / 2 : 0;
        Region region = new Region();
        // Example: points (0,0) and (10,5) under the identity with pad 2 give x -2, y -2, width
        // 14, height 9.
        region.rectangles.add(new Bounds(left - pad, top - pad, right - left + 2 * pad, bottom - top + 2 * pad));
        return region;
    }
}
