/*
 * Holds what the DOCX writer needs about fonts: font settings, a collection that starts empty, and
 * a source of installed faces that stays null until it is assigned.
 */
package app.render;

import pdf.FontFace;

/**
 * A Word document as the DOCX writer sees it: its fonts and how to embed them.
 */
public final class WordDocument {
    public FontSettings fontSettings;
    public FontCollection fonts = new FontCollection();
    public FaceSource fontSource;

    public FaceSource getFontSource() {
        return this.fontSource;
    }

    /**
     * Finds installed font faces.
     */
    public interface FaceSource {
        /**
         * The face of the family with the style (1 bold, 2 italic), or null.
         */
        FontFace findFace(int style, String familyName);
    }
}
