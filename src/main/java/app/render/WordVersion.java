/*
 * A static version test that groups Word 6 and Word 95 together as any version below 8.
 */
package app.render;

/**
 * Word binary format versions, numbered by the Word major version: 6 for Word 6, 7 for Word 95
 * and 8 and up for Word 97 and later.
 */
public final class WordVersion {
    private WordVersion() {
    }

    /**
     * Word 6 and Word 95 write one-byte sprm codes.
     */
    public static boolean isWord6(int version) {
        return version < 8;
    }
}
