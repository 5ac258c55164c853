/*
 * Carries the packed width and height of the page about to be rendered.
 */
package pdf;

/**
 * A page about to be rendered: its width and height in points, packed with the width in the low
 * 32 bits.
 */
public final class PageInfo {
    public long packedSize;

    public PageInfo(long packedSize) {
        this.packedSize = packedSize;
    }
}
