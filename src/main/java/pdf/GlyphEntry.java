/*
 * Plain holder for one hdmx device record, with the bytes as read.
 */
package pdf;

/**
 * A device record of an hdmx table: the pixel size, the widest advance and each glyph's advance
 * width at that size.
 */
public final class GlyphEntry {
    public byte pixelSize;
    public byte maxWidth;
    public byte[] widths;
}
