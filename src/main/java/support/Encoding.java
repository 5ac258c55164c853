/*
 * A static pass-through to pdf.Encoding.getEncoding, with a private constructor so it is never
 * instantiated.
 */
package support;

/**
 * Text encodings by Windows code page, as pdf.Encoding gives them.
 */
public final class Encoding {
    private Encoding() {
    }

    public static pdf.Encoding getEncoding(int codePage) {
        return pdf.Encoding.getEncoding(codePage);
    }
}
