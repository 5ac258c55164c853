/*
 * Tracks the text render mode, the text state and the fill and stroke colours, with a reset back
 * to the starting values.
 */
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

    /**
     * Back to the state a content stream starts with.
     */
    public final void reset() {
        this.textRenderMode = 0;
        // A fresh text state is made, so the old object is left as it was.
        this.text = new TextRenderState();
        this.fillColor = RgbColor.DEFAULT_COLOR;
        this.strokeColor = RgbColor.DEFAULT_COLOR;
    }

    /**
     * The brush text is filled with: the fill colour.
     */
    public final Paint getPaint() {
        // Makes a new brush on each call.
        return new SolidBrush(this.fillColor);
    }
}
