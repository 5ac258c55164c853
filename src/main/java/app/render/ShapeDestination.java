/*
 * An RtfHandler for a shape group that adds nothing to its parent; parser and mode pass straight
 * through.
 */
package app.render;

/**
 * Reads a shape group.
 */
public final class ShapeDestination extends RtfHandler {
    public ShapeDestination(ParseState parser, int mode) {
        super(parser, mode);
    }
}
