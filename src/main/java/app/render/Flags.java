/*
 * isMarkerCode compares against four fixed codes, and any other value, including 0, gives false.
 */
package app.render;

/**
 * Tests on piece codes.
 */
public final class Flags {
    private Flags() {
    }

    /**
     * Whether the code is that of a mark ending a paragraph, cell, row or section.
     */
    public static boolean isMarkerCode(int code) {
        return code == 21577 || code == 21586 || code == 21595 || code == 21639;
    }
}
