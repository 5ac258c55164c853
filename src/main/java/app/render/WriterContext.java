/*
 * Bundles what one save needs in public fields that callers fill before writing: the document,
 * options, output stream, shared render options, and the RTF context and state. prepare is a hook
 * that subclasses override; the base does nothing.
 */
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
     * For an RTF save: the fonts and defaults the writing is done with, and the state of the
     * writing.
     */
    public RtfSaveContext parser;
    public WriterState state;

    /**
     * Brings the document up to date before it is written; nothing needs doing by default.
     */
    public void prepare() {
    }
}
