/*
 * Points at a chart timing cue through its key, for use by progress entries and connections.
 */
package app.render;

/**
 * A cue of a chart's timing, found by its key ("type-group-name-id") in the timing root's index.
 */
public final class kC implements lC {
    public final t9 key;

    public kC(t9 key) {
        this.key = key;
    }
}
