/*
 * Passes every token to an RtfControlWordHandler built with the same parser and mode, and returns
 * whatever its dispatch returns.
 */
package app.render;

/**
 * Reads the character formatting words of a style entry into the group's format.
 */
public final class CharacterPropertiesHandler extends RtfHandler implements RowHandler {
    public final RtfControlWordHandler words;

    public CharacterPropertiesHandler(ParseState parser, int mode) {
        super(parser, mode);
        this.words = new RtfControlWordHandler(parser, mode);
    }

    @Override
    public final boolean handle(RtfToken token) {
        return this.words.dispatch(token);
    }

    @Override
    public final boolean tryHandleControl(RtfToken token) {
        return handle(token);
    }
}
