/*
 * Wraps one ImageList of capacity 8, created with the holder and never replaced.
 */
package pdf;

/**
 * The rows of a cross-reference stream, ImageEntry values by object number.
 */
public final class ImageListHolder {
    public final ImageList list = new ImageList();
}
