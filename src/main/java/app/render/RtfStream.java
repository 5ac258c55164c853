/*
 * Builds RTF text in a StringBuilder. It handles braces for groups, appends control words as
 * given, and escapes text.
 */
package app.render;

/**
 * The RTF text being written, group by group.
 */
public final class RtfStream {
    /**
     * All output collects here; nothing is flushed until a caller reads it.
     */
    public final StringBuilder text = new StringBuilder();

    public void openGroup() {
        this.text.append('{');
    }

    /**
     * Opens a group that starts with the control word.
     */
    public void startGroup(String word) {
        // Same as openGroup followed by writeWord.
        this.text.append('{');
        writeWord(word);
    }

    public void endGroup() {
        this.text.append('}');
    }

    /**
     * A control word such as "\\par"; the next word's backslash ends it.
     */
    public void writeWord(String word) {
        // Appended as given, with no escaping, so the caller supplies the backslash.
        this.text.append(word);
    }

    /**
     * A control word with a numeric parameter, such as \picw100.
     */
    public void writeValue(String word, long value) {
        // The value is written in decimal right after the word, with a '-' when negative:
        // ("\\picw", 100) gives \picw100.
        this.text.append(word).append(value);
    }

    /**
     * Text, with the characters that RTF reserves escaped; a space first ends a control word
     * before it.
     */
    public void writeText(String value) {
        // The space is always written, even for empty text and even when no control word comes
        // before it.
        this.text.append(' ');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '{' || c == '}') {
                this.text.append('\\').append(c);
            } else if (c > 127) {
                this.text.append("\\u").append((int) (short) c).append('?');
            } else {
                // ASCII, control characters included, is written unchanged.
                this.text.append(c);
            }
        }
    }
}
