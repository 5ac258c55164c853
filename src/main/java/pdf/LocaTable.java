/*
 * Holds an offsets list that is made once and never replaced, and a format flag that is false
 * until set.
 */
package pdf;

/**
 * The glyph locations of a TrueType font: the offset of each glyph's data in the glyf table and
 * one past the last; shortFormat stores them halved in 16 bits.
 */
public class LocaTable {
    public final IntList offsets = IntList.create();
    public boolean shortFormat;
}
