/*
 * Derives effective from the other clip fields. They are public, so update must be called after
 * any of them changes, or effective keeps the old result.
 */
package core;

/**
 * The clips in effect: the one set since the last save (clip), the product of the saved ones
 * (combined) and the region's own; update makes effective from them.
 */
public final class ClipState {
    public Clip clip = Clips.NONE;
    public Clip combined = Clips.NONE;
    public Object region;
    public Clip effective = Clips.NONE;

    public void update() {
        Clip result = this.combined.intersect(this.clip);
        // A region that is not a ClipRegion, null included, adds no clip.
        if (this.region instanceof ClipRegion) {
            result = result.intersect(((ClipRegion) this.region).clip);
        }
        this.effective = result;
    }
}
