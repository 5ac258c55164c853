/*
 * Static helpers that turn fill data into paints. When an image is present the paint is an
 * ImageSource; otherwise it is a SolidBrush whose alpha is scaled by the opacity. Other helpers
 * tie images to a layout's inner transform, stretch a gradient transform to cover an area, and
 * record paints in a page's paints list.
 */
package app.render;

import pdf.Bounds;
import pdf.ImageSource;
import pdf.LinearGradientBrush;
import pdf.Matrix;
import pdf.Paint;
import pdf.RgbColor;
import pdf.SolidBrush;

/**
 * Makes the paints of a shape's fill and stroke.
 */
public final class ShadingFactory {
    /**
     * An image paint at the given opacity; without an image, the colour.
     */
    public static Paint imagePaint(byte[] image, RgbColor color, int imageMode, float alpha) {
        if (image == null) {
            // Without image bytes the paint falls back to radialGradient, which returns a plain
            // SolidBrush.
            return radialGradient(color, alpha);
        }
        ImageSource source = new ImageSource(image, imageMode);
        source.opacity = alpha;
        return source;
    }

    /**
     * A plain colour at the given opacity, 0 to 1, which scales its alpha.
     */
    public static Paint radialGradient(RgbColor color, double opacity) {
        // The opacity is clamped to 0..1 before it scales the colour's alpha. For example, alpha
        // 200 gives 100 at opacity 0.5, stays 200 at 1.7, and becomes 0 at -1.
        int alpha = (int) Math.round(color.alpha * Math.max(0, Math.min(1, opacity)));
        return new SolidBrush(new RgbColor(alpha, color.red, color.green, color.blue));
    }

    /**
     * Ties an image to a layout: it is then placed by the layout's content transform, after its
     * own. Without a layout the image stays as it is.
     */
    public static void bindImage(ImageSource image, ShadingState layout) {
        if (layout != null) {
            // This changes the image's own transform in place, so binding the same image twice
            // applies the layout transform twice.
            image.getTransform().concat(1, layout.innerTransform);
        }
    }

    /**
     * Whether a gradient fill has only one colour, and is drawn as that colour.
     */
    public static boolean usesSolidColor(Fill fill) {
        // A missing second colour and a second colour equal to the first both count as one colour.
        return fill.secondColor == null || fill.secondColor.equals(fill.color);
    }

    /**
     * Stretches the gradient, turned by angle degrees, along its direction so that it spans the
     * whole of area, keeping the area's centre in place.
     */
    public static void adjustGradientTransform(Matrix transform, float angle, Bounds area) {
        double radians = Math.toRadians(angle);
        // The span is the area's extent projected onto the gradient direction. For example, a 100
        // by 50 area at 90 degrees gives |100·cos 90| + |50·sin 90|, about 50.
        float span = (float) (Math.abs(area.width * Math.cos(radians)) + Math.abs(area.height * Math.sin(radians)));
        // A zero width would divide by zero in the scale below, so in that case the transform is
        // left unchanged.
        if (area.width > 0 && span > 0) {
            float cx = area.x + area.width / 2;
            float cy = area.y + area.height / 2;
            // The transform moves the centre to the origin, scales across only, then moves it
            // back, so the centre stays fixed.
            transform.translate(-cx, -cy, 0);
            transform.scale(span / area.width, 1, 0);
            transform.translate(cx, cy, 0);
        }
    }

    /**
     * Records a paint as belonging to the shape.
     */
    public static void attachToPage(PdfPage page, Paint paint) {
        page.paints.add(paint);
    }

    /**
     * A pattern fill over box: the fill's image repeated, or its colour when it has none.
     */
    public static Paint createPatternFill(PdfPage page, long box) {
        Fill fill = page.getFill();
        if (fill.getImage() == null) {
            return radialGradient(fill.getColor(), fill.getOpacity());
        }
        // Image mode 4 is passed as given, and the tile is recorded in the page's paints before it
        // is returned.
        ImageSource tile = new ImageSource(fill.getImage(), 4);
        tile.opacity = (float) fill.getOpacity();
        ShadingFactory.attachToPage(page, tile);
        return tile;
    }
}
