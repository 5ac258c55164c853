/*
 * Holds the bytes that one frame's encoding produced; null until set.
 */
package app.render;

/**
 * The state of encoding one frame: the bytes it gave.
 */
public final class EncodeState {
    public byte[] output;
}
