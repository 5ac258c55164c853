/*
 * Base for boxes of the drawn layout, each wrapping a text layout Widget. Subclasses supply bounds
 * and drawing, while the width and height here convert the widget's thousandths of a point into
 * points.
 */
package app.render;

import pdf.Bounds;

/**
 * A box of the drawn layout: it shows a box of the text layout and draws it. Its size is in
 * points, the layout's units being thousandths of a point.
 */
public abstract class LayoutBox2 {
    public final Widget node;

    public LayoutBox2(Widget node) {
        this.node = node;
    }

    public abstract Bounds getBounds();

    public abstract void draw(Drawing2 drawing);

    public float getWidth() {
        // Example: a widget width of 12000 gives 12.0 points; the float division keeps fractions.
        return this.node.getWidth() / 1000f;
    }

    public float getHeight() {
        return this.node.getHeight() / 1000f;
    }
}
