/*
 * An RtfHandler for one group of cell definitions, built on the shared parser state.
 */
package app.render;

/**
 * Reads one of the groups of a table's cell definitions.
 */
public final class RtfCellHandler extends RtfHandler {
    public RtfCellHandler(ParseState parser) {
        super(parser, 0);
    }
}
