/*
 * Holds encoded bytes as an immutable string set at construction.
 */
package pdf;

/**
 * Bytes in text form.
 */
public final class EncodedString {
    public final String text;

    public EncodedString(String text) {
        this.text = text;
    }
}
