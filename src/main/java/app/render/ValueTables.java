/*
 * Five EnumTable constants, each built from a fixed word list whose order gives the positions;
 * alignment and growMode use the same words, top and bot, so both give the same positions.
 */
package app.render;

import pdf.EnumTable;

/**
 * The text values of math properties, each value its position.
 */
public final class ValueTables {
    /** Fraction types (\mtype). */
    public static final EnumTable fence = new EnumTable("bar", "skw", "lin", "noBar");
    /** Positions (\mpos). */
    public static final EnumTable alignment = new EnumTable("top", "bot");
    /** Limit locations (\mlimLoc). */
    public static final EnumTable outline = new EnumTable("undOvr", "subSup");
    /** Delimiter shapes (\mshp). */
    public static final EnumTable space = new EnumTable("centered", "match");
    /** Vertical justifications (\mvertJc). */
    public static final EnumTable growMode = new EnumTable("top", "bot");

    private ValueTables() {
    }
}
