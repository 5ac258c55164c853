/*
 * Every table is created with the state, so none is null and a new state starts empty; the
 * character format is a Position.
 */
package app.render;

/**
 * The state of an RTF save: the style sheet (with the document's theme), the font table written
 * and the document's default character format.
 */
public final class WriterState {
    public StyleSheet styleSheet = new StyleSheet();
    public RtfFontList fontTable = new RtfFontList();
    public CharFormat charFormat = new Position();
}
