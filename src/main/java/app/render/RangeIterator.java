/*
 * Steps through a NodeRange by asking NodeRange for a first child or the following node, and stops
 * at the range's end. hasNext tries a step and then puts the state back, while next takes the step
 * for real.
 */
package app.render;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Goes through the nodes of a range one at a time.
 */
public final class RangeIterator implements Iterator<Node> {
    public final NodeRange range;
    private Node current;
    private boolean started;
    private boolean done;

    public RangeIterator(NodeRange range) {
        this.range = range;
    }

    /**
     * Moves to the next node; enter goes into the children of the current node, and includeEnd
     * lets the end node be reached. False once the range is over.
     */
    public boolean advance(boolean enter, boolean includeEnd) {
        if (this.done) {
            return false;
        }
        Node next;
        if (!this.started) {
            this.started = true;
            // When start and end are the same node the walk covers its descendants, so it begins
            // at that node's first child.
            boolean inside = this.range.start == this.range.end;
            next = inside ? NodeRange.firstChild(this.range.start) : this.range.includeStart ? this.range.start
                    : NodeRange.following(this.range.start, enter);
        } else {
            next = NodeRange.following(this.current, enter);
        }
        boolean inside = this.range.start == this.range.end;
        // Stops when there is no next node, when a walk inside one node leaves it, when the end
        // was returned on the last call, or when the end is reached but either includeEnd flag is
        // off.
        if (next == null || inside && !next.isDescendantOf(this.range.end)
                || !inside && this.current == this.range.end || next == this.range.end && !(includeEnd && this.range.includeEnd)) {
            // done stays set, so every later call returns false.
            this.done = true;
            this.current = null;
            return false;
        }
        this.current = next;
        return true;
    }

    public Node current() {
        return this.current;
    }

    @Override
    public boolean hasNext() {
        Node saved = this.current;
        boolean wasStarted = this.started;
        boolean wasDone = this.done;
        boolean more = advance(true, true);
        this.current = saved;
        this.started = wasStarted;
        this.done = wasDone;
        return more;
    }

    @Override
    public Node next() {
        if (!advance(true, true)) {
            throw new NoSuchElementException();
        }
        return this.current;
    }
}
