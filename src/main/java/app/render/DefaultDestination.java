/*
 * Handles destinations the reader does not recognize; it adds no handling of its own to
 * RtfHandler.
 */
package app.render;

/**
 * Reads a destination the reader does not know: its words and text are dropped.
 */
public final class DefaultDestination extends RtfHandler {
    public DefaultDestination(ParseState parser) {
        super(parser, 0);
    }
}
