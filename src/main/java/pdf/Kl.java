/*
 * Parses a GUID string into a UUID and rebuilds its 16 bytes with the first three groups reversed
 * and the last eight bytes in order.
 */
package pdf;

import java.util.UUID;

/**
 * A GUID, such as a storage class id.
 */
public final class Kl {
    public final UUID value;

    public Kl(String text) {
        // UUID.fromString throws IllegalArgumentException for malformed text.
        this.value = UUID.fromString(text);
    }

    /** The 16 bytes in Windows order (first three groups little-endian). */
    public final byte[] toByteArray() {
        long hi = value.getMostSignificantBits();
        long lo = value.getLeastSignificantBits();
        byte[] b = new byte[16];
        // Example: 00112233-4455-6677-8899-aabbccddeeff gives 33 22 11 00 55 44 77 66 88 99 aa bb
        // cc dd ee ff.
        int d1 = (int) (hi >>> 32);
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) (d1 >>> (8 * i));
        }
        b[4] = (byte) (hi >>> 16);
        b[5] = (byte) (hi >>> 24);
        b[6] = (byte) hi;
        b[7] = (byte) (hi >>> 8);
        for (int i = 0; i < 8; i++) {
            b[8 + i] = (byte) (lo >>> (56 - 8 * i));
        }
        return b;
    }
}
