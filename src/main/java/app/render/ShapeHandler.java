/*
 * An RtfHandler for shape defaults that only forwards parser and mode to its parent.
 */
package app.render;

/**
 * Reads a group of shape defaults.
 */
public final class ShapeHandler extends RtfHandler {
    public ShapeHandler(ParseState parser, int mode) {
        super(parser, mode);
    }
}
