package pdf;

/**
 * What is known of an image: its size and format.
 */
public final class ImageInfo {
}
