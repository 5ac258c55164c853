/*
 * Static helpers that gather the drawable shapes of a segment's children: barriers go into one
 * list, and all other widgets go into a start list or an end list by their x position.
 */
package app.render;

import java.util.ArrayList;
import pdf.Shape;
import util.Holder;

/**
 * Collects what a chain segment draws.
 */
public final class ChainUtil {
    /**
     * The shapes of the barriers held by the segment.
     */
    public static ArrayList getMarks(ChainWidget segment) {
        ArrayList marks = new ArrayList();
        for (Object box : segment.collectChildren(null, null)) {
            if (box instanceof Barrier) {
                addShape(marks, (WidgetBase) box);
            }
        }
        return marks;
    }

    /**
     * Puts the shapes of the other boxes held by the segment in two lists: those of boxes stuck to
     * the segment's start in mins, the rest in maxes.
     */
    public static void splitStickyElements(ChainWidget segment, Holder mins, Holder maxes) {
        ArrayList starts = new ArrayList();
        ArrayList ends = new ArrayList();
        for (Object box : segment.collectChildren(null, null)) {
            // Children that are not WidgetBase are left out of both lists, as are barriers.
            if (box instanceof WidgetBase && !(box instanceof Barrier)) {
                WidgetBase element = (WidgetBase) box;
                // An x of 0 or less counts as the start, so a box at x = 0 goes to mins and one at
                // x = 3 to maxes.
                addShape(element.x <= 0 ? starts : ends, element);
            }
        }
        // Both holders are always given new lists, even when those lists are empty.
        mins.value = starts;
        maxes.value = ends;
    }

    private static void addShape(ArrayList list, WidgetBase box) {
        Shape shape = box.buildRenderable();
        // A box that builds no shape is left out, so a list can hold fewer shapes than there are
        // boxes.
        if (shape != null) {
            list.add(shape);
        }
    }
}
