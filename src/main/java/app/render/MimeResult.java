package app.render;

/**
 * Result of a content type check, by code.
 */
public final class MimeResult {
    public final int code;

    public MimeResult(int code) {
        this.code = code;
    }
}
