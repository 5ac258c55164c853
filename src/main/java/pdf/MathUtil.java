package pdf;

/**
 * Number helpers.
 */
public abstract class MathUtil {
    /**
     * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3.
     */
    public static int toInt(double value) {
        return (int) (value < 0 ? -Math.round(-value) : Math.round(value));
    }
}
