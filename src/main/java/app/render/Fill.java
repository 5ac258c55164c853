/*
 * A mutable description of how a box is filled, with default values for visibility, colour and
 * opacity. Each getter returns its field unchanged.
 */
package app.render;

import pdf.RgbColor;

/**
 * A fill of a drawn box: whether it shows, its type (1 an image with colour, 2 stretched and 3
 * placed images, 4, 7, 8 and 10 gradients, 5 a pattern, 6 a tile), image and image mode,
 * colours (a gradient runs from color to secondColor at angle), opacity, and whether a placed
 * image keeps its aspect ratio.
 */
public final class Fill {
    /**
     * A new fill is visible unless this is cleared.
     */
    public boolean visible = true;
    public int type;
    public byte[] image;
    public int imageMode;
    /**
     * The colour starts as RgbColor.DEFAULT_COLOR rather than null.
     */
    public RgbColor color = RgbColor.DEFAULT_COLOR;
    /**
     * secondColor has no getter and starts as null, so gradient readers must read the field
     * directly.
     */
    public RgbColor secondColor;
    /**
     * Opacity defaults to 1.
     */
    public double opacity = 1;
    public double angle;
    public boolean uniformScale;

    public final boolean isVisible() {
        return this.visible;
    }

    public final int getType() {
        return this.type;
    }

    public final byte[] getImage() {
        return this.image;
    }

    public final int getImageMode() {
        return this.imageMode;
    }

    public final RgbColor getColor() {
        return this.color;
    }

    public final double getOpacity() {
        return this.opacity;
    }

    public final double getAngle() {
        return this.angle;
    }

    public final boolean isUniformScale() {
        return this.uniformScale;
    }
}
