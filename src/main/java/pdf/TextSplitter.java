package pdf;

/**
 * Splits text into pieces; for each piece it tells whether the style's face lacks its glyphs, so that
 * another face has to be found from fontIndex (the face to start from).
 */
public abstract class TextSplitter {
    public boolean needsFont;
    public FontFace fontIndex;

    public abstract boolean hasNext();

    public abstract String next();
}
