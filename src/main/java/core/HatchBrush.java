/*
 * Describes a two-colour repeating 8 by 8 brush with value equality, so two brushes with the same
 * pattern and colours count as one when a pattern resource checks a brush for reuse.
 */
package core;

/**
 * A brush repeating an 8 by 8 pattern: bit (row * 8 + column) of pattern set draws the fore
 * colour, clear the back colour.
 */
public final class HatchBrush extends Brush {
    public final long pattern;
    public final Color foreColor;
    public final Color backColor;

    public HatchBrush(long pattern, Color foreColor, Color backColor) {
        super(1);
        this.pattern = pattern;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HatchBrush)) {
            return false;
        }
        HatchBrush hatch = (HatchBrush) other;
        return hatch.pattern == this.pattern && hatch.foreColor.equals(this.foreColor) && hatch.backColor.equals(this.backColor);
    }

    @Override
    public int hashCode() {
        // Only the pattern and fore colour feed the hash; equal brushes have all three fields
        // equal, so they still hash alike. Colours must not be null here or in equals.
        return Long.hashCode(this.pattern) * 31 + this.foreColor.hashCode();
    }
}
