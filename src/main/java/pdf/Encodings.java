/*
 * Delegates to Encoding.getEncoding, so each call returns a new instance.
 */
package pdf;

/**
 * Text encodings by code page.
 */
public final class Encodings {
    private Encodings() {
    }

    public static Encoding forCodePage(int codePage) {
        return Encoding.getEncoding(codePage);
    }
}
