/*
 * Renders through a fixed chain: measure the area, size a bitmap to it, map shape units to pixels,
 * draw with a ShapeRenderer, then encode as PNG.
 */
package graphics;

import java.util.function.IntUnaryOperator;
import pdf.Bounds;
import pdf.ByteSink;
import pdf.Image;
import pdf.ImageCanvas;
import pdf.RgbColor;

/**
 * Renders shape trees to PNG images.
 */
public abstract class Rasterizer {
    /**
     * Renders the area (the shape's own bounds when area is null) of a shape in units of
     * 1/resolution point at dpi, on the background colour; null when the area is empty.
     */
    public static byte[] renderBytes(ShapeGroup shape, float dpi, RgbColor background, int resolution, ShapeRenderer renderer, Bounds area) {
        Bounds bounds = area != null ? area : new BoundsCalculator(true, false).measure(shape);
        if (bounds.isEmpty()) {
            return null;
        }
        // Pixels per unit: 144 dpi at resolution 20 gives 144 / 72 / 20 = 0.1, so an area 1000
        // units wide becomes 100 pixels. Sizes round up and are never below 1.
        float scale = dpi / 72.0F / resolution;
        Image image = new Image(MathUtil.atLeastOne(FloatMath.ceil(bounds.width * scale)), MathUtil.atLeastOne(FloatMath.ceil(bounds.height * scale)));
        try {
            ImageCanvas canvas = new ImageCanvas(image);
            canvas.canvas.drawColor(background.value);
            canvas.canvas.scale(scale, scale);
            // Translating after scaling shifts in shape units, so the area's top-left corner lands
            // on pixel (0, 0).
            canvas.canvas.translate(-bounds.x, -bounds.y);
            renderer.render(shape, canvas);
            canvas.close();
            return new ImageEditor(image).encode();
        } finally {
            // Releases the image even when drawing or encoding throws.
            image.release();
        }
    }

    public static byte[] readBytes(ByteSink sink) {
        return sink.toByteArray();
    }

    /**
     * A filter that makes each pixel fully opaque or fully transparent, at half alpha.
     */
    public static IntUnaryOperator createFilter() {
        // Alpha 127 becomes 0 and alpha 128 becomes 255; colour bytes are kept.
        return argb -> (argb >>> 24 >= 128 ? 0xFF000000 : 0) | argb & 0xFFFFFF;
    }
}
