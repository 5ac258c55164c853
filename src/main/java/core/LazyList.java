/*
 * Task that takes a snapshot of a source list; build makes the snapshot.
 */
package core;

import java.util.ArrayList;

import app.render.LazyTask;

/**
 * A list built from a source list; result holds it once a background build is done.
 */
public final class LazyList extends LazyTask {
    public final ArrayList source;
    public ArrayList result;

    public LazyList(ArrayList source) {
        this.source = source;
    }

    /**
     * A copy of the source that later changes to the source do not reach.
     */
    public ArrayList build() {
        // The copy is shallow: the list is new but its elements are the source's own objects.
        return new ArrayList(this.source);
    }
}
