/*
 * Each context starts with a new style sheet, an empty font list and a new writer state, so no
 * save sees another save's fonts.
 */
package app.render;

/**
 * What an RTF save writes fonts with: the style sheet whose theme names the theme fonts
 * (settings), the numbers of the fonts written (stringIds) and the state of the writing.
 */
public final class RtfSaveContext {
    public StyleSheet settings = new StyleSheet();
    public RtfFontList stringIds = new RtfFontList();
    public WriterState state = new WriterState();
}
