/*
 * Wraps the PANOSE bytes of a font, holding the array it is given.
 */
package pdf;

/**
 * The ten PANOSE classification bytes of a font.
 */
public final class Panose {
    public final byte[] bytes;

    public Panose(byte[] bytes) {
        this.bytes = bytes;
    }
}
