/*
 * Recognizes setext underline lines through the base heading matcher, then takes the heading level
 * from the marker character.
 */
package app.render;

/**
 * A setext heading underline: a run of '=' (level 1) or '-' (level 2) with nothing after it but
 * blanks (type 16).
 */
public final class SetextHeadingNode extends HeadingNode {
    @Override
    public final boolean accept(int start, String line) {
        // Rejects the line when the base match fails, when anything other than blanks follows, or
        // when the run is not exactly one distinct character. For example, "=-=" has two, and an
        // empty run has none.
        if (!matchBase(start, line) || !this.suffix.isBlank() || this.number.chars().distinct().count() != 1) {
            return false;
        }
        // Any run that is not made of '=' is a run of '-', which gives level 2.
        this.level = this.number.charAt(0) == '=' ? 1 : 2;
        return true;
    }

    @Override
    public final byte getType() {
        return 16;
    }

    @Override
    public final boolean isMarker(char ch) {
        return ch == '=' || ch == '-';
    }
}
