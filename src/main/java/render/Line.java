/*
 * A laid-out line that can be unhooked from its current chain and linked into another area's chain
 * of lines.
 */
package render;

import app.render.Barrier;
import app.render.Node;
import app.render.Widget;

/**
 * A line of a part as laid out; its length is its height.
 */
public class Line extends Barrier {
    @Override
    public int getLength() {
        return this.height;
    }

    /**
     * Moves the line into the area: after its last line when last is set, else before its first.
     */
    public final void moveTo(Area area, boolean last) {
        // The area must be a Node at run time; any other Area throws ClassCastException here.
        Node target = (Node) area;
        // Only a line that still belongs to a store is detached; a line with no store skips this
        // step.
        if (this.store != null) {
            this.store.detach(this, true);
        }
        // Joins the old neighbours to each other so the chain the line leaves stays linked: A,
        // line, B becomes A, B.
        if (this.prev != null) {
            this.prev.next = this.next;
        }
        if (this.next != null) {
            this.next.prev = this.prev;
        }
        this.prev = null;
        this.next = null;
        // An empty area takes the line as both its head and its tail, whatever last says.
        if (target.head == null) {
            target.head = target.tail = this;
        } else if (last) {
            target.tail.next = this;
            this.prev = target.tail;
            target.tail = this;
        } else {
            target.head.prev = this;
            this.next = target.head;
            target.head = this;
        }
        attachTo(target);
    }
}
