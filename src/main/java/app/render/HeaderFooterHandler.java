/*
 * An RtfHandler built with mode 0 and with no behaviour of its own.
 */
package app.render;

/**
 * Reads a header or footer group.
 */
public final class HeaderFooterHandler extends RtfHandler {
    public HeaderFooterHandler(ParseState parser) {
        super(parser, 0);
    }
}
