/*
 * Pairs a resolver with the writer it serves; both are fixed at construction, and writer is
 * untyped.
 */
package pdf;

/**
 * Which fonts an output's text is drawn in, as the resolver finds them, for the writer given.
 */
public final class FontMapping {
    public final FontResolver resolver;
    public final Object writer;

    public FontMapping(FontResolver resolver, Object writer) {
        this.resolver = resolver;
        this.writer = writer;
    }
}
