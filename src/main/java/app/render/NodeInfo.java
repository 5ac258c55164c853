/*
 * Carries one flag saying whether listeners should hear about a node's move.
 */
package app.render;

/**
 * What is known of a node whose place in the tree changes: whether listeners are to be spared the
 * change.
 */
public final class NodeInfo {
    public boolean suppressed;

    public boolean isSuppressed() {
        return this.suppressed;
    }
}
