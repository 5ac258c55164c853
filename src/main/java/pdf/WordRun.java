package pdf;

/**
 * A run of text or blanks of one line, measured in its style.
 */
public final class WordRun extends TextRun {
    public final String text;
    public final double width;

    public WordRun(Line line, TextStyle style, String text, int kind) {
        super(line, style, kind);
        this.text = text;
        this.width = style.measure(text);
    }

    @Override
    public String text() {
        return this.text;
    }

    @Override
    public TextRun toLowerCase() {
        return new WordRun(this.line, this.style, this.text.toLowerCase(), this.kind);
    }

    @Override
    public TextRun replaceText(String search, String replace) {
        return new WordRun(this.line, this.style, this.text.replace(search, replace), this.kind);
    }

    @Override
    public double getWidth() {
        return this.width;
    }
}
