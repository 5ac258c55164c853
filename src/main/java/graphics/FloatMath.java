/*
 * Rounds toward positive infinity before truncating, so 2.1 gives 3 and -2.5 gives -2.
 */
package graphics;

/**
 * Float rounding to whole numbers.
 */
public abstract class FloatMath {
    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
