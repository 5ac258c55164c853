/*
 * Maps the format codes of ImageReader.detectFormat to an extension and a MIME type; both switches
 * use the same codes.
 */
package pdf;

/**
 * File extensions and MIME types of the image types ImageReader.detectFormat gives.
 */
public final class ImageFormat {
    private ImageFormat() {
    }

    public static String extension(int format) {
        switch (format) {
            case 2:
                return "emf";
            case 3:
                return "wmf";
            case 5:
                return "jpeg";
            case 7:
                return "bmp";
            case 9:
                return "gif";
            // Any other code, including 6 for PNG and 1 for unknown data, falls through to PNG, so
            // unknown data is named as a PNG.
            default:
                return "png";
        }
    }

    public static String mimeType(int format) {
        switch (format) {
            case 2:
                return "image/x-emf";
            case 3:
                return "image/x-wmf";
            case 5:
                return "image/jpeg";
            case 7:
                return "image/bmp";
            case 9:
                return "image/gif";
            default:
                return "image/png";
        }
    }
}
