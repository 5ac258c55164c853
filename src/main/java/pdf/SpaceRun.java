/*
 * A line-break run that reads as "\n". Its width is whatever measuring stores in spaceWidth.
 */
package pdf;

/**
 * A line break of one line, as wide as a space of its style once measured.
 */
public final class SpaceRun extends TextRun {
    /**
     * 0 until measuring sets it.
     */
    public double spaceWidth;

    public SpaceRun(Line line, TextStyle style, int kind) {
        super(line, style, kind);
    }

    @Override
    public String text() {
        return "\n";
    }

    @Override
    public TextRun toLowerCase() {
        // Case changes and replacements cannot affect a line break, so the same run is returned.
        return this;
    }

    @Override
    public TextRun replaceText(String search, String replace) {
        return this;
    }

    @Override
    public double getWidth() {
        return this.spaceWidth;
    }
}
