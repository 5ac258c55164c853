/*
 * Applies pixel effects to PNG bytes and wraps the results as image shapes. Each helper decodes
 * the bytes into an Image, works on it, encodes back to PNG and releases the Image in a finally
 * block. The shape builders render to PNG over measured bounds and place the result back at those
 * bounds, so it lines up with the source.
 */
package app.render;

import context.RenderContext;
import graphics.BoundsCalculator;
import graphics.ImageEditor;
import graphics.PathShape;
import graphics.Rasterizer;
import graphics.ShapeGroup;
import graphics.ShapeRenderer;
import graphics.SolidPaint;
import java.util.function.IntUnaryOperator;
import pdf.Bounds;
import pdf.Image;
import pdf.ImageShape;
import pdf.RgbColor;
import pdf.Transform;
import raster.PixelBuffer;

/**
 * Effect steps on PNG images, and shapes made of such images.
 */
public abstract class ImageOps {
    /**
     * Each pixel takes the colour's red, green and blue, and its alpha is scaled by the colour's.
     */
    public static byte[] colorize(byte[] png, RgbColor color) {
        // The pixel's own colour is dropped and only its alpha survives, scaled: alpha 200 with
        // colour alpha 128 gives 200 * 128 / 255 = 100 after integer division.
        return map(png, argb -> (argb >>> 24) * color.alpha / 255 << 24 | color.value & 0xFFFFFF);
    }

    /**
     * Grows what is drawn by radius pixels: each pixel takes the largest alpha, and its colour, in a
     * square (or, when round, a disc) around it.
     */
    public static byte[] dilate(boolean round, int radius, byte[] png) {
        return morph(png, radius, round, true);
    }

    /**
     * Shrinks what is drawn by radius pixels: each pixel takes the smallest alpha around it.
     */
    public static byte[] erode(boolean round, int radius, byte[] png) {
        return morph(png, radius, round, false);
    }

    /**
     * The image as a group over the area that the context draws.
     */
    public static ShapeGroup toShape(RenderContext context, byte[] png) {
        return imageGroup(png, (Bounds) context.bounds);
    }

    /**
     * The path filled with color as an image blurred by blur points; the image covers the path
     * grown by the blur unless inside is set (the path then already covers the area). Outside,
     * a path without a fill, such as a stroked line, stays unfilled.
     */
    public static ShapeGroup outlinePath(PathShape path, double blur, RgbColor color, int resolution, boolean inside, DocumentSource document) {
        // With inside set, even an unfilled path is filled, so a stroke becomes a solid shape.
        if (inside || path.fill != null) {
            path.fill = new SolidPaint(color);
        }
        ShapeGroup group = new ShapeGroup();
        group.add(path);
        Bounds area = new BoundsCalculator(true, false).measure(group);
        if (!inside) {
            // The margin is blur times resolution on each side: blur 2 at resolution 3 shifts x
            // and y by -6 and adds 12 to the width and height, leaving room for the blur to
            // spread.
            float grow = (float) blur * resolution;
            area = new Bounds(area.x - grow, area.y - grow, area.width + 2 * grow, area.height + 2 * grow);
        }
        byte[] png = Rasterizer.renderBytes(group, 96.0F, RgbColor.TRANSPARENT, resolution, new ShapeRenderer(document.settings()), area);
        // A null render gives an empty group instead of an error.
        if (png == null) {
            return new ShapeGroup();
        }
        Image image = new Image(png, null);
        try {
            ImageEditor editor = new ImageEditor(image);
            // blur is in points and the radius in pixels at 96 per inch: 3 points gives round(3 *
            // 96 / 72) = 4.
            editor.blur((int) Math.round(blur * 96.0 / 72.0));
            return imageGroup(editor.encode(), area);
        } finally {
            image.release();
        }
    }

    /**
     * The group as one image with its alpha scaled by alpha, 0 to 255.
     */
    public static ShapeGroup withAlpha(ShapeGroup group, int alpha, int resolution, DocumentSource document) {
        Bounds area = new BoundsCalculator(true, false).measure(group);
        byte[] png = Rasterizer.renderBytes(group, 96.0F, RgbColor.TRANSPARENT, resolution, new ShapeRenderer(document.settings()), area);
        if (png == null) {
            return new ShapeGroup();
        }
        // Keeps each pixel's colour and scales only its alpha: alpha 255 with alpha 51 gives 51,
        // and alpha 0 makes the whole group transparent.
        return imageGroup(map(png, argb -> (argb >>> 24) * alpha / 255 << 24 | argb & 0xFFFFFF), area);
    }

    private static ShapeGroup imageGroup(byte[] png, Bounds area) {
        ShapeGroup group = new ShapeGroup();
        group.transform = new Transform();
        group.add(new ImageShape(area.position(), area.size(), png, null));
        return group;
    }

    private static byte[] map(byte[] png, IntUnaryOperator op) {
        Image image = new Image(png, null);
        try {
            image.applyOp(op);
            return new ImageEditor(image).encode();
        } finally {
            image.release();
        }
    }

    private static byte[] morph(byte[] png, int radius, boolean round, boolean grow) {
        Image image = new Image(png, null);
        try {
            PixelBuffer pixels = image.pixels();
            int[] data = (int[]) pixels.data;
            // Every pixel is compared against this untouched copy, so changes made earlier in the
            // pass do not spread further than radius.
            int[] source = data.clone();
            int width = image.bitmap.getWidth();
            int height = image.bitmap.getHeight();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Starts from the pixel itself and replaces it only on a strictly better
                    // alpha, so ties keep it.
                    int best = source[y * width + x];
                    // A radius of 0 or less leaves each pixel as it was.
                    for (int dy = -radius; dy <= radius; dy++) {
                        for (int dx = -radius; dx <= radius; dx++) {
                            int nx = x + dx;
                            int ny = y + dy;
                            // Neighbours outside the image are skipped; round also skips corners:
                            // with radius 2, offset (2, 1) has 5 > 4 and is skipped, while (1, 1)
                            // has 2 and is kept.
                            if (nx < 0 || ny < 0 || nx >= width || ny >= height || round && dx * dx + dy * dy > radius * radius) {
                                continue;
                            }
                            int other = source[ny * width + nx];
                            if (grow ? other >>> 24 > best >>> 24 : other >>> 24 < best >>> 24) {
                                // Growing takes the neighbour's whole pixel; shrinking takes only
                                // its alpha and keeps this pixel's colour.
                                best = grow ? other : (other & 0xFF000000) | best & 0xFFFFFF;
                            }
                        }
                    }
                    data[y * width + x] = best;
                }
            }
            pixels.flush();
            return new ImageEditor(image).encode();
        } finally {
            image.release();
        }
    }
}
