/*
 * Shape walker that rebuilds a tree: each visited path is copied, filled black, stroked in the
 * background colour and added to the current top container, and every other shape is cloned
 * unchanged.
 */
package app.render;

import graphics.PathShape;
import graphics.ShapeWalker;
import graphics.SolidPaint;
import graphics.Stroke;
import pdf.RgbColor;
import pdf.Shape;

/**
 * Copies the paths of a shape tree in black, shrunk by size: each is stroked in the background
 * colour twice size wide, for a mask drawn on that background. Images are kept as they are.
 */
public final class TextOutliner extends ShapeWalker {
    public double size;

    public TextOutliner(int kind) {
        super(kind);
    }

    @Override
    public void visit(Shape shape) {
        if (shape instanceof PathShape) {
            PathShape path = ((PathShape) shape).copy();
            path.fill = new SolidPaint(RgbColor.BLACK);
            // A size of 1.5 gives a stroke 3 wide, half of which lies over the fill along each
            // edge.
            path.stroke = new Stroke(RgbColor.BACKGROUND, (float) this.size * 2);
            top().add(path);
        } else {
            top().add(shape.cloneNode());
        }
    }
}
