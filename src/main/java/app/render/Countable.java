package app.render;

/**
 * Exposes a readiness flag and an integer count to its callers.
 */
public interface Countable {
    boolean isReady();
    int getCount();
}
