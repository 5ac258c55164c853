/*
 * RTF handler for one information group. It is created in mode 0 and overrides nothing.
 */
package app.render;

/**
 * Reads a group of document information.
 */
public final class InfoDestination extends RtfHandler {
    public InfoDestination(ParseState parser) {
        super(parser, 0);
    }
}
