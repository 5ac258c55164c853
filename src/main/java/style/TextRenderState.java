/*
 * Mutable holder of the current font selection; null until a font is set.
 */
package style;

import pdf.FontSelection;

/**
 * The text state of a PDF content stream: the font selected for showing text.
 */
public final class TextRenderState {
    public FontSelection font;
}
