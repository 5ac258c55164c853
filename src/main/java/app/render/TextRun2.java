/*
 * A text run that always reports length 1 and type code 0x261A and measures its own width. Runs
 * that start with a bidirectional mark or embedding control measure as zero wide, and all other
 * runs are measured by the current RenderContext.
 */
package app.render;

public final class TextRun2 extends Dimension {
    public final String text;

    public TextRun2(String text) {
        this.text = text;
    }

    @Override
    public final int getLength() {
        return 1;
    }

    @Override
    public final int getTypeCode() {
        return 0x261A;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final int getWidth() {
        // Only the first character is checked, and charAt(0) throws on an empty string, so text
        // must be non-empty. A run starting with U+200F gets width 0 even if more text follows.
        String text = this.text;
        char c = text.charAt(0);
        // bidirectional control characters take no width
        if (c != 0x061C && c != 0x200E && c != 0x200F) {
            switch (c) {
                // The values 8234 to 8238 are U+202A to U+202E, the embedding and override
                // controls.
                case 8234:
                case 8235:
                case 8236:
                case 8237:
                case 8238:
                    return 0;
                default:
                    return RenderContext.current().measureText(text);
            }
        }
        return 0;
    }

    @Override
    public final Dimension copy() {
        TextRun2 run = new TextRun2(this.text);
        copyStateTo(run);
        return run;
    }
}
