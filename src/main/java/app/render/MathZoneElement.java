/*
 * Marks an attribute set as a math zone with the type number 0.
 */
package app.render;

/**
 * A math zone in the text (\moMath).
 */
public final class MathZoneElement extends AttributeSet {
    @Override
    public final int getType() {
        return 0;
    }
}
