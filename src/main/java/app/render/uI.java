/*
 * Holds a LINK field's object link and turns the field's switches into a result kind; vo.q0 writes
 * that kind as the matching \rslt keyword.
 */
package app.render;

import java.util.ArrayList;

/**
 * A LINK field's object link: d the class, e the file, f the item, a automatic update, b the
 * format, c the result kind (0 default, 1 RTF, 2 text, 3 picture, 4 bitmap, 5 HTML).
 */
public final class uI {
    public String d = "";
    public String e = "";
    public String f = "";
    public boolean a;
    public int b;
    public int c;

    /** The result kind given by the switches (\r, \t, \p, \b, \h). */
    public static int a(ArrayList<String[]> switches) {
        // Switches are checked in the order given, and the first one with a result letter decides.
        // For example, \a then \t then \r gives 2.
        for (String[] s : switches) {
            // Reads the second character of the switch name without regard to case, so \R counts
            // as \r. This needs names of at least two characters, as every switch made by xI has.
            switch (Character.toLowerCase(s[0].charAt(1))) {
                case 'r':
                    return 1;
                case 't':
                    return 2;
                case 'p':
                    return 3;
                case 'b':
                    return 4;
                case 'h':
                    return 5;
                default:
                    break;
            }
        }
        // With no result switch the kind is 0, the default.
        return 0;
    }
}
