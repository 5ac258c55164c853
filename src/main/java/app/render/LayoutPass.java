/*
 * Base of a layout algorithm run for a host. Subclasses supply parameter reading, item collection,
 * positioning, scaling and node placement. This class holds the children, the packed constraints
 * and measured size, and a set of status bits that start clears. run is a separate static step
 * that trims empty trailing groups from a container.
 */
package app.render;

import java.util.ArrayList;
import java.util.BitSet;
import pdf.ParameterList;

/**
 * One layout algorithm run over the children of a node: it reads its parameters, measures and
 * places the children within the constraints, scaling them when they overflow.
 */
public abstract class LayoutPass {
    public final LayoutHost host;
    public final ArrayList children = new ArrayList();
    /** The available size, packed as width and height. */
    public long constraints;
    /** The size the node takes, packed as width and height. */
    public long measuredSize;
    public Object node;
    public final BitSet statusFlags = new BitSet();

    public LayoutPass(LayoutHost host) {
        this.host = host;
    }

    public abstract void applyParams(ParameterList params);

    public abstract long getTotalLength();

    public abstract boolean isUnbounded();

    public abstract void collectItems();

    public abstract void computePositions();

    public abstract void scaleItems();

    public abstract void layoutAt(long length);

    public abstract boolean isOverflowing();

    public abstract void placeNodes();

    /**
     * Clears the status of an earlier run.
     */
    public void start() {
        this.statusFlags.clear();
    }

    /**
     * Settles a container after a walk over its boxes: trailing groups left empty are taken out,
     * so its tail may change.
     */
    public static void run(WidgetBase container, boolean reverse) {
        // Repeats until the tail is not an empty GroupMeasure, so several empty groups at the end
        // are all removed; a non-empty tail, or a tail of another type, stops the loop at once.
        while (container.tail instanceof GroupMeasure && ((GroupMeasure) container.tail).head == null) {
            Widget empty = container.tail;
            // When the group removed was also the head, the container is left with nothing in it,
            // so head is cleared too.
            container.tail = empty == container.head ? null : empty.prev;
            if (container.tail == null) {
                container.head = null;
            }
            // Each group taken out drops its store and is invalidated.
            empty.store = null;
            ((GroupMeasure) empty).invalidate();
        }
    }
}
