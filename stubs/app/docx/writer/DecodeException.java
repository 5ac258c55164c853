// Stand-in for BouncyCastle's DecoderException (whose constructor bcprov keeps to its package).
package app.docx.writer;

public class DecodeException extends IllegalStateException {
    public DecodeException(String message, Throwable cause, int kind) {
        super(message, cause);
    }
}
