package support;

/**
 * One frame of a sequence being encoded.
 */
public final class Frame {
}
