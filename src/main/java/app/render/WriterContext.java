package app.render;

import pdf.ByteSink;

/**
 * What a save writes: the document, the save options and the stream it goes to.
 */
public class WriterContext {
    public Document document;
    public SaveOptionsBase saveOptions;
    public ByteSink stream;
    /** The rendering options the fixed-page formats share. */
    public pdf.RenderOptions commonOptions;

    /**
     * Brings the document up to date before it is written; nothing needs doing by default.
     */
    public void prepare() {
    }
}
