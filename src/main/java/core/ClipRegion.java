/*
 * An immutable wrapper for the one clip a region adds.
 */
package core;

/**
 * The clip a drawing region adds, kept while its state is saved.
 */
public final class ClipRegion {
    public final Clip clip;

    public ClipRegion(Clip clip) {
        this.clip = clip;
    }
}
