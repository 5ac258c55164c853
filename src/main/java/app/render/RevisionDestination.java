/*
 * An RtfHandler for revision groups, built on the shared parser state.
 */
package app.render;

/**
 * Reads a revision group.
 */
public final class RevisionDestination extends RtfHandler {
    public RevisionDestination(ParseState parser) {
        super(parser, 0);
    }
}
