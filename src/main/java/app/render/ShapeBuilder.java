/*
 * Turns a table cell's child boxes into drawable shapes. collectShapes takes the Barrier boxes,
 * splitShapes takes the other WidgetBase boxes, and both go through createLayout and skip null
 * results; createLayer gives the cell a layer, moved to its place unless asked not to. Shape here
 * is the imported pdf.Shape, not the drawing shape of this package.
 */
package app.render;

import holder.Holder;
import java.util.ArrayList;
import java.util.List;
import pdf.ControlList;
import pdf.Layer;
import pdf.Shape;

/**
 * Builds the shapes a table cell box is drawn as.
 */
public final class ShapeBuilder {
    /**
     * A layer for the cell, moved to its place unless atOrigin is set.
     */
    public static Layer createLayer(TableCell cell, boolean atOrigin) {
        Layer layer = new Layer();
        if (!atOrigin) {
            layer.transform = new pdf.TransformMatrix();
            // The cell's coordinates are divided by 1000 for the layer's translation; for example,
            // x 36000 moves the layer by 36.
            layer.transform.translate(cell.x / 1000f, cell.y / 1000f, 1);
        }
        return layer;
    }

    public static ControlList toControls(List<Object> controls) {
        ControlList list = new ControlList();
        list.addAll(controls);
        return list;
    }

    /**
     * The shapes of the marks in the cell.
     */
    public static ArrayList collectShapes(TableCell cell) {
        ArrayList shapes = new ArrayList();
        // collectChildren is called with two nulls, and every returned box is checked by type.
        for (Object box : cell.collectChildren(null, null)) {
            if (box instanceof Barrier) {
                add(shapes, (WidgetBase) box);
            }
        }
        return shapes;
    }

    /**
     * Puts the shapes of the cell's other boxes in content, and gives background a new list for
     * what is drawn behind them.
     */
    public static void splitShapes(TableCell cell, Holder content, Holder background) {
        ArrayList shapes = new ArrayList();
        for (Object box : cell.collectChildren(null, null)) {
            // Barrier boxes are left out here because collectShapes covers them.
            if (box instanceof WidgetBase && !(box instanceof Barrier)) {
                add(shapes, (WidgetBase) box);
            }
        }
        content.value = shapes;
        // background always gets a new empty list; nothing is added to it here.
        background.value = new ArrayList();
    }

    private static void add(ArrayList shapes, WidgetBase box) {
        // A box whose createLayout returns null adds nothing to the list.
        Shape shape = box.createLayout();
        if (shape != null) {
            shapes.add(shape);
        }
    }
}
