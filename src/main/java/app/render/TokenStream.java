/*
 * Passes its reader straight to TokenCursor and adds nothing else.
 */
package app.render;

/**
 * The cursor an OpenDocument style reader reads with.
 */
public class TokenStream extends reader.TokenCursor {
    public TokenStream(java.io.Reader source) {
        super(source);
    }
}
