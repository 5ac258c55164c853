/*
 * Picks the field object for a start node, a separator and an end node, and gives a form field's
 * result as a number.
 */
package app.render;

/**
 * Field helpers.
 */
public final class RG {
    /** The field of the start and end nodes (XE and TC fields get their own kinds). */
    public static e0_2 D(h1_2 start, f1_2 separator, A0_2 end) {
        // A null separator is taken from the end node.
        f1_2 sep = separator != null ? separator : end.findSeparator();
        // All three kinds take the same start, separator and end.
        switch (start.g_3) {
            case 4:
                return new s1_2(start, sep, end);
            case 9:
                return new l1_2(start, sep, end);
            default:
                return new e0_2(start, sep, end);
        }
    }

    /** The form field result (\ffres): check box state, selected item, or 25 for text. */
    public static int S(TG data, int formType) {
        switch (formType) {
            case 1:
                // True gives 1 and false gives 0.
                return (Boolean) data.B(21075) ? 1 : 0;
            case 2:
                return data.z0();
            default:
                return 25;
        }
    }
}
