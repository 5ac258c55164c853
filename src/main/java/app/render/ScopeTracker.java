/*
 * Keeps a depth count that only goes up, one for each beginScope call.
 */
package app.render;

/**
 * Counts the scopes that a walk over the document has opened.
 */
public final class ScopeTracker {
    public int depth;

    public void beginScope() {
        this.depth++;
    }
}
