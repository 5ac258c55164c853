/*
 * Static checks on field type codes and results; the class cannot be instantiated.
 */
package app.render;

/**
 * Facts about field types.
 */
public final class FieldTypes {
    private FieldTypes() {
    }

    /**
     * Whether a field of this type can stand inside another field's result; every known type
     * (not 0) can.
     */
    public static boolean isNestable(int fieldType) {
        // Only the code 0 is refused.
        return fieldType != 0;
    }

    /**
     * The whole number a field result shows, such as 12 for " 12 "; 0 when it shows none.
     */
    public static int toNumber(String text) {
        try {
            // The text is trimmed first, and a sign is accepted, so " -3 " gives -3. Any text that
            // is not a whole number, such as "", "1.5", "12a" or a value too large for an int,
            // gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
