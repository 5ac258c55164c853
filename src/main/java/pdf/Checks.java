/*
 * Fails fast with a NullPointerException whose message is the argument's name.
 */
package pdf;

/**
 * Argument checks.
 */
public abstract class Checks {
    /**
     * Throws NullPointerException naming the argument when value is null.
     */
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
