/*
 * Lists the argument words of math objects in a fixed order, and that order is the argument's
 * kind: \mnum is 0, \me is 3 and \mdeg is 7.
 */
package app.render;

import pdf.EnumTable;

/**
 * The argument words of math objects; an argument's kind is its word's position (3 the base).
 */
public final class MathArgs {
    public static final EnumTable TABLE = new EnumTable("\\mnum", "\\mden", "\\mfName", "\\me", "\\mlim",
            "\\msup", "\\msub", "\\mdeg");

    private MathArgs() {
    }
}
