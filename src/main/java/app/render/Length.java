/*
 * Keeps a length as text; the numeric constructor stores its decimal form, so 914400 becomes
 * "914400".
 */
package app.render;

/**
 * A DrawingML length: a number of EMUs or the name of a guide, kept as text.
 */
public final class Length {
    public final String value;

    public Length(String value) {
        this.value = value;
    }

    public Length(long emu) {
        this(Long.toString(emu));
    }
}
