/*
 * Holds an accent's properties under type number 2. setChar stores the character under id 15040
 * only when it differs from the default.
 */
package app.render;

/**
 * The properties of an accent: its character (\mchr).
 */
public class MathCharProperty extends AttributeSet {
    /**
     * The accent character; U+0302 (the circumflex), the default, is not stored.
     */
    public final void setChar(char c) {
        setIf(c != '\u0302', c, 15040);
    }

    @Override
    public int getType() {
        return 2;
    }
}
