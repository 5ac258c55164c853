/*
 * Parses one style entry's control words by offering each to the paragraph handler and then to the
 * character handler. Both write into this entry's own format and property set.
 */
package app.render;

/**
 * Reads one style entry: its paragraph words go to paragraphHandler and its character words to
 * characterHandler, both into this entry's own format and properties.
 */
public final class StyleEntryHandler extends RtfHandler implements RtfGroupDestination {
    public ParagraphPropertiesDestination paragraphHandler;
    public CharacterPropertiesHandler characterHandler;
    public final Position format = new Position();
    public final PropertySet properties = new PropertySet();

    public StyleEntryHandler(ParseState parser, int mode) {
        super(parser, mode);
    }

    @Override
    public final Position getPosition() {
        return this.format;
    }

    @Override
    public final PropertySet getProperties() {
        return this.properties;
    }

    @Override
    public final boolean tryHandleControl(RtfToken token) {
        // The character handler is tried only when the paragraph handler refuses the token; false
        // means neither one handled it.
        return this.paragraphHandler.dispatch(token) || this.characterHandler.dispatch(token);
    }
}
