/*
 * The exception is unchecked, so methods that throw it need not declare it.
 */
package pdf;

/**
 * Thrown when image data cannot be read as an image.
 */
public class ImageLoadException extends RuntimeException {
    public ImageLoadException(String message) {
        super(message);
    }
}
