package app.render;

/**
 * Places shapes from the coordinates RTF gives them, in twips.
 */
public final class ShapeGeometry {
    private ShapeGeometry() {
    }

    /**
     * Places a shape by its edges (\shpleft, \shpright, \shptop, \shpbottom); edges given in
     * reverse make a shape of the same size.
     */
    public static void setBounds(Shape shape, double left, double right, double top, double bottom) {
        shape.setLeft(Math.min(left, right) / 20.0);
        shape.setTop(Math.min(top, bottom) / 20.0);
        shape.setWidth(Math.abs(right - left) / 20.0, false);
        shape.setHeight(Math.abs(bottom - top) / 20.0, false);
    }

    /**
     * Places a shape in its group's coordinates.
     */
    public static void setLocation(Shape shape, int x, int y, double width, double height) {
        shape.setLeft(x);
        shape.setTop(y);
        shape.setWidth(width, false);
        shape.setHeight(height, false);
    }
}
