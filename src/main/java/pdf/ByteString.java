/*
 * Stores a digest of the input bytes rather than the bytes themselves. It keeps a polynomial hash
 * of that digest and a DigestKey built from sampled digest bytes. equals compares the hashes
 * alone, while contentEquals also compares the digests byte by byte.
 */
package pdf;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;
    public final int hash;
    public final DigestKey key;

    public ByteString(byte[] input) {
        ContextHolder digestCalc = CryptoUtils.createDigestCalculator(5);

        // A null input takes the shared empty array of EMPTY instead of being digested.
        if (input != null) {
            this.data = StreamFilter.digest(input.length, digestCalc, input);
        } else {
            this.data = EMPTY.data;
        }

        int result;
        if (this.data == null) {
            result = 0;
        } else {
            result = 1;
            // Unsigned polynomial hash seeded with 1: digest bytes {1, 2} give 1*31+1 = 32, then
            // 32*31+2 = 994.
            for (int i = 0, len = this.data.length; i < len; i++) {
                result = result * 31 + (this.data[i] & 0xFF);
            }
        }
        this.hash = result;

        // Every fourth byte of the digest forms the key.
        byte[] sourceArray = this.data;
        byte[] chunk = new byte[16];
        int chunkIdx = 0;
        for (int srcIdx = 0; srcIdx < sourceArray.length; srcIdx += 4, chunkIdx++) {
            chunk[chunkIdx] = sourceArray[srcIdx];
        }
        this.key = new DigestKey(chunk);
    }

    /**
     * The cheap hash match comes first, then length, then every byte, so equal hashes over
     * different digests still return false.
     */
    public static boolean contentEquals(ByteString lhs, ByteString rhs) {
        if (!lhs.equals(rhs)) {
            return false;
        }

        if (lhs.data.length != rhs.data.length) {
            return false;
        }

        byte[] dataA = lhs.data;
        for (int i = 0; i < dataA.length; i++) {
            if (dataA[i] != rhs.data[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (!(obj instanceof ByteString)) {
            return false;
        } else {
            return this.hash == obj.hashCode();
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
