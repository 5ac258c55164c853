/*
 * Immutable record of one saved drawing state, holding the given matrices and clip box by
 * reference.
 */
package core;

/**
 * A saved drawing state: its id and kind, the transforms and the clip box saved with it.
 */
public final class StateEntry {
    public final int id;
    public final int kind;
    public final MatrixPair matrices;
    public final StateBox clip;

    public StateEntry(int id, int kind, MatrixPair matrices, StateBox clip) {
        this.id = id;
        this.kind = kind;
        this.matrices = matrices;
        this.clip = clip;
    }
}
