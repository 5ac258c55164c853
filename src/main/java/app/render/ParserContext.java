package app.render;

/**
 * The parse state as the handlers of a whole RTF document are given it, with where field codes
 * are written and whether a field is being read.
 */
public class ParserContext extends ParseState {
    public RenderContext renderContext;
    public boolean inField;

    public ParserContext(Document document) {
        super(document);
    }
}
