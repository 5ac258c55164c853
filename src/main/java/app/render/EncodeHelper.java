/*
 * A single callback that encodes the frame at index, with the outcome kept in state.
 */
package app.render;

/**
 * Encodes the frames of a sequence.
 */
public interface EncodeHelper {
    void encode(int index, EncodeState state);
}
