/*
 * An RTF destination for text box text. It hands control words to an optional controlHandler and,
 * when attached to a section, appends the text of each ended group to that section's textContent.
 * format is the position this destination reports to the parser.
 */
package app.render;

/**
 * Reads the text of a shape's text box (\shptxt) with the formatting words the controlHandler
 * takes; a detached destination belongs to no text box and keeps its own format.
 */
public final class ShapeTextDestination extends RtfHandler implements RtfGroupDestination {
    /**
     * The format a text box's text starts from.
     */
    public static final Position DEFAULT_VALUE = Position.EMPTY;
    public TextSection section;
    /**
     * Starts true, so no text is collected until a caller clears it and sets section.
     */
    public boolean detached = true;
    public RtfControlWordHandler controlHandler;
    public final Position format = new Position();

    public ShapeTextDestination(ParseState parser, int mode) {
        super(parser, mode);
    }

    public ShapeTextDestination(ParseState parser) {
        // Same as the other constructor with mode 0.
        super(parser, 0);
    }

    @Override
    public final Position getPosition() {
        return this.format;
    }

    @Override
    public final boolean tryHandleControl(RtfToken token) {
        // Without a controlHandler, every control word is reported as unhandled.
        return this.controlHandler != null && this.controlHandler.dispatch(token);
    }

    @Override
    public final void onGroupEnd(RtfToken token) {
        if (!this.detached && this.section != null) {
            // The token's text is turned into a String and added once per group end.
            this.section.textContent.add(token.text.toString());
        }
    }
}
