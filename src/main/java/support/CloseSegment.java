package support;

/**
 * Closes a figure with a line back to its start.
 */
public final class CloseSegment {
}
