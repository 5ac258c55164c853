/*
 * Maps the index of each alignment or fallback parameter to its value name; for example, index 1
 * of HORIZONTAL_ALIGN is "ctr" and index 2 of FALLBACK is "2D".
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Value names of the layout parameters, by their index.
 */
public final class LayoutEnums {
    public static final ControlWordTable HORIZONTAL_ALIGN = new ControlWordTable(new String[] {"l", "ctr", "r"});
    public static final ControlWordTable VERTICAL_ALIGN = new ControlWordTable(new String[] {"t", "mid", "b"});
    public static final ControlWordTable FALLBACK = new ControlWordTable(new String[] {"none", "1D", "2D"});
}
