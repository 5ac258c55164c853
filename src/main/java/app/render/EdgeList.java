/*
 * An ArrayList of segments, created with an initial capacity.
 */
package app.render;

import java.util.ArrayList;

/**
 * The border segments along one side of a cell.
 */
public final class EdgeList extends ArrayList<EdgeSegment> {
    public EdgeList(int capacity) {
        super(capacity);
    }
}
