/*
 * Carries one RTF token: a control word with its numeric parameter, or text. The text buffer is
 * final, so text is added to it by appending rather than by replacing it.
 */
package app.render;

/**
 * A control word or a run of text read from RTF. paramLength is the number of characters of the
 * numeric parameter, 0 when the word has none.
 */
public final class ControlToken {
    public String word;
    public int param;
    public int paramLength;
    public final StringBuilder textBuffer = new StringBuilder();

    public final String getWord() {
        return this.word;
    }

    public final int getParam() {
        return this.param;
    }
}
