package pdf;

/**
 * State of a digest that can be saved and put back.
 */
public interface DigestState {
    /**
     * An independent copy of the current state.
     */
    DigestState copy();

    /**
     * Puts back a state taken from a digest of the same type.
     */
    void restore(DigestState state);
}
