/*
 * Pairs a stroke style with a shape list that starts empty; the no-argument constructor uses a
 * fresh default style.
 */
package pdf;

/**
 * Geometry drawn with a stroke style.
 */
public final class StyledPath {
    public final StrokeStyle style;
    public final ShapeList geometry = new ShapeList();

    public StyledPath() {
        this(new StrokeStyle());
    }

    public StyledPath(StrokeStyle style) {
        this.style = style;
    }
}
