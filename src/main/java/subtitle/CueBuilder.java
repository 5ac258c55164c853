/*
 * Gathers a cue's fields one at a time, then build passes them unchanged to a new Cue.
 */
package subtitle;

/**
 * The values of a cue being made.
 */
public final class CueBuilder {
    public CharSequence text;
    public float line = -Float.MAX_VALUE;
    public int lineType;

    public Cue build() {
        return new Cue(this.text, this.line, this.lineType);
    }
}
