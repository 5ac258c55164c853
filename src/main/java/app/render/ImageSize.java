/*
 * Stores a picture's size as two ratios and converts them to points.
 */
package app.render;

/**
 * The size of a picture: widthUnits / widthBase (and the same for height) is the size in inches,
 * such as pixels over dots per inch.
 */
public final class ImageSize {
    public final double widthUnits;
    public final double widthBase;
    public final double heightUnits;
    public final double heightBase;

    public ImageSize(double widthUnits, double widthBase, double heightUnits, double heightBase) {
        this.widthUnits = widthUnits;
        this.widthBase = widthBase;
        this.heightUnits = heightUnits;
        this.heightBase = heightBase;
    }

    public final boolean hasSize() {
        // All four must be positive, so the ratios never divide by zero and a half-known size
        // counts as none.
        return this.widthUnits > 0 && this.heightUnits > 0 && this.widthBase > 0 && this.heightBase > 0;
    }

    /**
     * The width in points.
     */
    public final double maxWidth() {
        // Inches times 72: 300 pixels at 150 per inch is 2 inches, or 144 points; 0 when there is
        // no size.
        return hasSize() ? this.widthUnits / this.widthBase * 72.0 : 0.0;
    }

    public final double maxHeight() {
        return hasSize() ? this.heightUnits / this.heightBase * 72.0 : 0.0;
    }
}
