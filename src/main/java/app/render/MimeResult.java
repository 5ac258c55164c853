/*
 * A result holds either a check code with no content type, or a content type with code 0; the
 * constructor used decides which.
 */
package app.render;

/**
 * Result of a content type check, by code, or the content type a document was saved as.
 */
public final class MimeResult {
    public final int code;
    public final String contentType;

    public MimeResult(int code) {
        this.code = code;
        this.contentType = null;
    }

    public MimeResult(String contentType) {
        this.code = 0;
        this.contentType = contentType;
    }
}
