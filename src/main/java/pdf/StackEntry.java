/*
 * One entry of a walk's stack: flags fixed when it is pushed, and a node assigned afterwards.
 */
package pdf;

import app.render.DocNode;

/**
 * A node waiting on a walk's stack, with the flags it was pushed with.
 */
public final class StackEntry {
    public final int flags;
    public DocNode node;

    public StackEntry(int flags) {
        this.flags = flags;
    }
}
