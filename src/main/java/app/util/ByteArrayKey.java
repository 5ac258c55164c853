/*
 * Wraps a byte array so it can be used as a map key that compares by content rather than by
 * identity.
 */
package app.util;

import java.util.Arrays;

/**
 * A byte array as a map key: equal when the bytes are equal.
 */
public final class ByteArrayKey {
    private final byte[] data;
    private final int hash;

    public ByteArrayKey(byte[] data) {
        this.data = data;
        // The hash is worked out once here, so the array must not change while the key is in a
        // map, or lookups will miss it.
        this.hash = Arrays.hashCode(data);
    }

    @Override
    public boolean equals(Object other) {
        // Compares by content: two keys over distinct arrays holding the same bytes are equal, and
        // two keys over null arrays are equal too.
        return other instanceof ByteArrayKey && Arrays.equals(this.data, ((ByteArrayKey) other).data);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
