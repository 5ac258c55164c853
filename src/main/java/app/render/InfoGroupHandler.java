/*
 * RTF handler for the \info group. Every nested group it meets is handed to a new DocumentInfo.
 */
package app.render;

/**
 * Reads the \info group: each group in it is read by a DocumentInfo.
 */
public final class InfoGroupHandler extends RtfHandler {
    public InfoGroupHandler(ParseState parser, int mode) {
        super(parser, mode);
    }

    @Override
    public final RtfHandler createChild(TypedOffset offset) {
        // The offset is ignored, and each child gets a fresh DocumentInfo in mode 0. The parser is
        // cast to ParserContext, so it must be one or a ClassCastException follows.
        return new DocumentInfo((ParserContext) this.parser, 0);
    }
}
