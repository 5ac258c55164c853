/*
 * An RTF handler for footnote groups that records whether the reference mark is automatic.
 */
package app.render;

/**
 * Reads a footnote group; autoNumbered is set when the reference mark is the automatic number
 * (\chftn) rather than a custom mark.
 */
public final class FootnoteDestination extends RtfHandler {
    public boolean autoNumbered;

    public FootnoteDestination(ParseState parser) {
        super(parser, 0);
    }
}
