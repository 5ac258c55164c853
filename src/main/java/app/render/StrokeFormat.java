package app.render;

/**
 * How a shape's outline is painted: paint type (1 an image with colour, 2 and 3 an image, other
 * a colour), its image and image mode, alpha, alignment (0 to 2), compound type, dash style (0 to
 * 10), line cap (0 to 2) and line join (0 to 2).
 */
public final class StrokeFormat {
    public int paintType;
    public byte[] image;
    public int imageMode;
    public double alpha = 1;
    public int alignment;
    public int compoundType;
    public int dashStyle;
    public int lineCap;
    public int lineJoin;

    public final int getPaintType() {
        return this.paintType;
    }

    public final byte[] getImage() {
        return this.image;
    }

    public final int getImageMode() {
        return this.imageMode;
    }

    public final double getAlpha() {
        return this.alpha;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final int getCompoundType() {
        return this.compoundType;
    }

    public final int getDashStyle() {
        return this.dashStyle;
    }

    public final int getLineCap() {
        return this.lineCap;
    }

    public final int getLineJoin() {
        return this.lineJoin;
    }
}
