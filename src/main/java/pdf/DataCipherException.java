/*
 * A CodecException for cipher failures; the message, cause and kind go to the superclass
 * unchanged.
 */
package pdf;

/**
 * A cipher error met while writing a stream; kind is passed on as in CodecException.
 */
public final class DataCipherException extends CodecException {
    public DataCipherException(String message, Throwable cause, int kind) {
        super(message, cause, kind);
    }
}
