/*
 * An RTF handler that passes 0 to its base; its only state is the grouped flag, fixed at
 * construction.
 */
package app.render;

/**
 * Reads a drawing group; grouped is set for a group of drawing objects.
 */
public final class DrawingDestination extends RtfHandler {
    public final boolean grouped;

    public DrawingDestination(ParseState parser, boolean grouped) {
        super(parser, 0);
        this.grouped = grouped;
    }
}
