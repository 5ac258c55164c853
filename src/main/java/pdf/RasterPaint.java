/*
 * Draws the radial gradient as a square of ARGB pixels so that the paint can be sent as an image.
 */
package pdf;

/**
 * A gradient SVG has no element for, kind 4, which goes out as an image: the colour runs from
 * the first stop at the edge to the last stop at the centre.
 */
public abstract class RasterPaint extends GradientBrushBase {
    public RasterPaint(int kind) {
        super(kind);
    }

    /**
     * The gradient drawn size by size pixels, as ARGB.
     */
    public final int[] rasterize(int size) {
        // A size of 0 gives an empty array. With no stops both ends take RgbColor.DEFAULT, so the
        // square is one flat colour.
        int[] pixels = new int[size * size];
        RgbColor edge = this.stops != null && this.stops.length > 0 ? this.stops[0].color : RgbColor.DEFAULT;
        RgbColor centre = this.stops != null && this.stops.length > 0 ? this.stops[this.stops.length - 1].color : edge;
        float half = size / 2f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float dx = (x + 0.5f - half) / half;
                float dy = (y + 0.5f - half) / half;
                // t is the distance of the pixel centre from the square's centre, 1 at the middle
                // of each side and clamped past it, so the corners take the edge colour; for size
                // 4, pixel (1,1) has dx = dy = -0.25 and t ≈ 0.35.
                float t = Math.min(1f, (float) Math.sqrt(dx * dx + dy * dy));
                pixels[y * size + x] = mix(centre.alpha, edge.alpha, t) << 24 | mix(centre.red, edge.red, t) << 16
                        | mix(centre.green, edge.green, t) << 8 | mix(centre.blue, edge.blue, t);
            }
        }
        return pixels;
    }

    private static int mix(int from, int to, float t) {
        // Linear blend rounded half up: mix(0, 255, 0.5) gives 128.
        return Math.round(from + (to - from) * t);
    }
}
