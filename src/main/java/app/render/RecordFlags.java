/*
 * Compares a version number with a single threshold; isEvenLength is true up to 192 and false from
 * 193 on.
 */
package app.render;

/**
 * Record layout rules that depend on the Word file version, given as the FIB's nFib.
 */
public abstract class RecordFlags {
    /**
     * Word 6 and Word 95 files (nFib below 193) count property lengths in whole 16-bit units;
     * later ones drop the last byte of the count.
     */
    public static boolean isEvenLength(int version) {
        return version < 193;
    }
}
