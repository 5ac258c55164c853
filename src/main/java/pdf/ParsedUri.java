/*
 * Wraps java.net.URI, exposing its scheme and its text form.
 */
package pdf;

import java.net.URI;

/**
 * A parsed URI; scheme is null for a relative one.
 */
public final class ParsedUri {
    public final String scheme;
    private final URI uri;

    public ParsedUri(String text) {
        this.uri = URI.create(text);
        // Example: "a/b.png" has no scheme, so scheme is null.
        this.scheme = this.uri.getScheme();
    }

    public final String toUrlString() {
        return this.uri.toString();
    }
}
