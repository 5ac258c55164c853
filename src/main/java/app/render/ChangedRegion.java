/*
 * Mutable pairing of a region id with its change; both start unset.
 */
package app.render;

/**
 * A region of an OpenDocument with a tracked change: its id and the change.
 */
public final class ChangedRegion {
    public String id;
    public ChangeRecord change;
}
