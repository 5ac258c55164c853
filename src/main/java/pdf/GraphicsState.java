package pdf;

import style.TextRenderState;

/**
 * The graphics state of a PDF content stream as written so far: text render mode, text state and
 * the fill and stroke colours.
 */
public final class GraphicsState {
    public int textRenderMode;
    public TextRenderState text = new TextRenderState();
    public RgbColor fillColor = RgbColor.DEFAULT_COLOR;
    public RgbColor strokeColor = RgbColor.DEFAULT_COLOR;
}
