package app.render;

import pdf.ControlWordTable;

/**
 * Keyword and value tables shared by the readers.
 */
public abstract class UnitConverter {
    /**
     * Frameset border words (0, 1) and layout directions (2, 3).
     */
    public static final ControlWordTable layouts = new ControlWordTable(new String[] {"flatBorders", "noBorder", "rows", "cols"});

    /**
     * A style sort method, 0 name to 5 type; any other value gives 1, by priority.
     */
    public static int convert(int value) {
        return value >= 0 && value <= 5 ? value : 1;
    }
}
