/*
 * One shared zero-length array, so callers that need an empty result allocate nothing.
 */
package rtf;

/**
 * Shared byte arrays.
 */
public final class Bytes {
    public static final byte[] EMPTY = new byte[0];
}
