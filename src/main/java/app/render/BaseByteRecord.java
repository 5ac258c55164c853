/*
 * Holds a byte array, starting from BitUtil.emptyBytes when none is given, and hashes by the
 * array's content.
 */
package app.render;

import java.util.Arrays;
import pdf.BitUtil;

/**
 * A record that holds a block of bytes.
 */
public abstract class BaseByteRecord {
    public byte[] bytes;

    public BaseByteRecord() {
        this.bytes = BitUtil.emptyBytes;
    }

    public BaseByteRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int hashCode() {
        // Arrays with the same content give the same hash, whether or not they are the same array
        // object.
        return Arrays.hashCode(this.bytes);
    }
}
