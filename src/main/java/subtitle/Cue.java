/*
 * Immutable subtitle cue holding text and line placement; buildUpon copies its three values into a
 * new CueBuilder, so a changed cue can be made without altering this one.
 */
package subtitle;

/**
 * A piece of subtitle text and its line position; line -Float.MAX_VALUE means no line is set.
 * Line type 0 makes line a fraction of the height, 1 a line number (negative ones count from the
 * bottom).
 */
public final class Cue {
    public final CharSequence text;
    public final float line;
    public final int lineType;

    public Cue(CharSequence text, float line, int lineType) {
        this.text = text;
        this.line = line;
        this.lineType = lineType;
    }

    /**
     * A builder holding this cue's values.
     */
    public CueBuilder buildUpon() {
        CueBuilder builder = new CueBuilder();
        builder.text = this.text;
        builder.line = this.line;
        builder.lineType = this.lineType;
        return builder;
    }
}
