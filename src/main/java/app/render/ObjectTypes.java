/*
 * Picks the entry layout from a file's nFib.
 */
package app.render;

/**
 * Entry layout rules that depend on the Word file version, given as the FIB's nFib.
 */
public abstract class ObjectTypes {
    /**
     * Word 6 and Word 95 files (nFib below 193) keep 6 bytes of paragraph height per entry,
     * later ones 12.
     */
    public static boolean isWide(int version) {
        // The test is strictly below 193: an nFib of 192 gives true and 193 gives false.
        return version < 193;
    }
}
