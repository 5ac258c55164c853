/*
 * Plain holder with public fields and no checks, so any int may be stored in combineBrackets.
 */
package app.render;

/**
 * East Asian layout of a run: vertical text (optionally compressed) or two lines in one
 * (optionally in brackets, combineBrackets 0 none, 1 round, 2 square, 3 angle, 4 curly).
 */
public final class EastAsianLayout {
    public boolean hasVertical;
    public boolean verticalCompress;
    public boolean hasCombine;
    public int combineBrackets;
}
