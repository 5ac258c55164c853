/*
 * An RTF handler for a font group, bound to the given parse state.
 */
package app.render;

/**
 * Reads one of the font groups of the body.
 */
public final class FontTableDestination extends RtfHandler {
    public FontTableDestination(ParseState parser) {
        super(parser, 0);
    }
}
