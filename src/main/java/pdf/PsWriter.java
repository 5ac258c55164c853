package pdf;

import app.render.ResourceMap;
import ui.PsFontState;

/**
 * The device PostScript pages are rendered on: page content goes into buffer, and the output
 * gets the header, the fonts and then the buffer when the document ends.
 */
public final class PsWriter extends RenderTarget {
    public final int kind;
    public Stream output;
    public PsStream buffer;
    public DocumentInfo info;
    /** The number the next page gets, from 1. */
    public int pageNumber;
    public PsFontState fontState;
    public ResourceMap ownResources;
    public ResourceMap resources;
    public FontMapping fontMapping;

    public PsWriter(int kind) {
        this.kind = kind;
    }

    public void setResources(ResourceMap resources) {
        this.resources = resources;
    }
}
