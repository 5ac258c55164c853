/*
 * Two flags and a level, false or 0 until set.
 */
package app.render;

/**
 * Snapshot of a span's state.
 */
public final class SpanState {
    public boolean autoSized;
    public int level;
    public boolean overridden;
}
