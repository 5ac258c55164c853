package app.render;

/**
 * Shared state of an RTF reader: the document state, where field codes are written, and whether
 * a field is being read.
 */
public final class ParserContext {
    public DocState docState;
    public RenderContext renderContext;
    public boolean inField;
}
