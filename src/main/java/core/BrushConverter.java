/*
 * Rasterises a path gradient into a small RGB texture brush. The texture is mapped onto the
 * bounds, and then the gradient's own transform is applied.
 */
package core;

import pdf.Bounds;
import pdf.GradientStop;

/**
 * Turns brushes PDF cannot paint directly into ones it can.
 */
public final class BrushConverter {
    private static final int SIZE = 32;

    private BrushConverter() {
    }

    /**
     * Paints the gradient over the bounds as a SIZE by SIZE texture: each sample blends from the
     * edge colour to the centre colour by its nearness to the centre. The bounds give the shape
     * of the blend and the brush's transform its place.
     */
    public static TextureBrush toTexture(PathGradientBrush brush, Bounds bounds) {
        GradientStop[] stops = brush.stops;
        // The first stop gives the edge colour and the last the centre. With no stops both are the
        // default, which makes a flat texture.
        Color edge = stops != null && stops.length > 0 ? stops[0].color : Color.DEFAULT;
        Color centre = stops != null && stops.length > 0 ? stops[stops.length - 1].color : Color.DEFAULT;
        byte[] samples = new byte[SIZE * SIZE * 3];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Sample centres map to -1..1: x 0 gives -0.96875 and x 31 gives 0.96875.
                double dx = (x + 0.5) / SIZE * 2 - 1;
                double dy = (y + 0.5) / SIZE * 2 - 1;
                // t is near 1 at the centre and falls to 0 at distance 1. The corners lie farther
                // out and are clamped to the edge colour.
                double t = Math.max(0, 1 - Math.sqrt(dx * dx + dy * dy));
                int i = (y * SIZE + x) * 3;
                samples[i] = (byte) (edge.getRed() + (centre.getRed() - edge.getRed()) * t);
                samples[i + 1] = (byte) (edge.getGreen() + (centre.getGreen() - edge.getGreen()) * t);
                samples[i + 2] = (byte) (edge.getBlue() + (centre.getBlue() - edge.getBlue()) * t);
            }
        }
        TextureBrush texture = new TextureBrush(samples, SIZE, SIZE);
        // Scales the 32-sample grid to the bounds' width and height and moves it to their corner,
        // before the brush transform is multiplied in.
        texture.transform = new Matrix(bounds.width / SIZE, 0, 0, bounds.height / SIZE, bounds.x, bounds.y);
        texture.transform.multiply(brush.getTransform());
        return texture;
    }
}
