/*
 * Keeps flow nodes in one public list and hands out WriteContext cursors built on that same list
 * object; each call makes a new cursor.
 */
package app.render;

import java.util.ArrayList;

/**
 * The nodes of a document's text flow in reading order.
 */
public final class Container implements BoxStore {
    public final ArrayList<Object> nodes = new ArrayList<>();

    /**
     * A cursor before the first node.
     */
    public final WriteContext open() {
        return new WriteContext(this.nodes);
    }

    /**
     * As open.
     */
    public final WriteContext iterator() {
        return open();
    }
}
