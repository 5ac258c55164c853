/*
 * Builds a glow from a shape tree by copying each path, filling and stroking the copy in one
 * colour, and collecting the copies in the walker's current group, which result returns. Shapes
 * that are not paths add nothing.
 */
package app.render;

import graphics.PathShape;
import graphics.ShapeGroup;
import graphics.ShapeWalker;
import graphics.SolidPaint;
import graphics.Stroke;
import pdf.RgbColor;
import pdf.Shape;

/**
 * Copies the paths of a shape tree filled with a colour and stroked in it with a round join, so the
 * copy reaches width beyond each outline, as a glow does. Mode is the outline mode the glow is drawn
 * in (see EffectOptions).
 */
public final class StrokeOutliner extends ShapeWalker {
    public int mode;
    public double width;
    public RgbColor color;

    public StrokeOutliner(int kind) {
        super(kind);
    }

    @Override
    public void visit(Shape shape) {
        if (shape instanceof PathShape) {
            PathShape path = ((PathShape) shape).copy();
            path.fill = new SolidPaint(this.color);
            // A stroke is centred on its path, so twice the width puts width outside the outline:
            // a width of 3 gives a stroke 6 wide.
            path.stroke = new Stroke(this.color, (float) this.width * 2);
            path.stroke.join = 2;
            top().add(path);
        }
    }

    public ShapeGroup result() {
        return top();
    }
}
