/*
 * Frames form a chain from each open field out to the field around it. The constructor fixes depth
 * by counting ancestors, while computeDepth counts, walking outward, only the frames whose state
 * is set.
 */
package app.render;

/**
 * The fields an RTF reader is inside, each a Frame whose parent is the field around it.
 */
public final class FieldStack {
    private FieldStack() {
    }

    /**
     * One open field: its nesting depth, the state of its start, and whether its result comes
     * later than its end.
     */
    public static final class Frame {
        public final Frame parent;
        public int depth;
        public Object state;
        public boolean deferred;

        public Frame(Frame parent) {
            this.parent = parent;
            // The outermost frame has depth 0, a field inside it 1, and the next one in 2.
            this.depth = parent == null ? 0 : parent.depth + 1;
        }

        /**
         * The number of fields this one is inside, itself counted; 0 outside any field.
         */
        public final int computeDepth() {
            int depth = 0;
            // The walk stops at the first frame with a null state. Three nested frames that all
            // have a state give 3, while a frame with no state gives 0 and hides the frames around
            // it.
            for (Frame f = this; f != null && f.state != null; f = f.parent) {
                depth++;
            }
            return depth;
        }
    }
}
