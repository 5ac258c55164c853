package app.render;

/**
 * The parse state as the handlers of a whole RTF document are given it.
 */
public class ParserContext extends ParseState {
    public ParserContext(Document document) {
        super(document);
    }
}
