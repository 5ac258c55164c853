/*
 * Holds a mode fixed at construction and an owner map that is assigned afterwards.
 */
package pdf;

/**
 * View of the keys of an IntKeyHashMap; owner is the map it shows.
 */
public final class KeySetView {
    public final int mode;
    public IntKeyHashMap owner;

    public KeySetView(int mode) {
        this.mode = mode;
    }
}
