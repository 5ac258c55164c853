/*
 * Takes every byte left in the source, once, at construction; data is never refilled.
 */
package util;

/**
 * The native data of an embedded object, as the object's server wrote it.
 */
public final class PropertyReader {
    public final byte[] data;

    public PropertyReader(ByteArraySource source) {
        this.data = source.read(source.remaining());
    }
}
