/*
 * Names the math base justification values; a value is the index of its name in the table.
 */
package app.render;

import pdf.EnumTable;

/**
 * The values of a math base justification (\mbaseJc): top (0) and bottom (1).
 */
public final class MathJustification {
    public static final EnumTable names = new EnumTable("top", "bot");

    private MathJustification() {
    }
}
