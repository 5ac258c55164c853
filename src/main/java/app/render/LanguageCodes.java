/*
 * Static checks on Windows language ids; the class cannot be instantiated.
 */
package app.render;

/**
 * Windows language identifiers: the primary language in the low 10 bits and the sublanguage
 * above them, such as 0x0409 for English (United States).
 */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    /**
     * Whether the id names a language: a primary language from 0x01 to 0x92 with a sublanguage
     * from 1 to 0x3F.
     */
    public static boolean isKnown(int id) {
        // Example: 0x0409 gives primary 0x09 and sublanguage 1, so it is known; 0x0009 has
        // sublanguage 0 and is refused.
        int primary = id & 0x3FF;
        int sub = id >>> 10;
        return primary >= 0x01 && primary <= 0x92 && sub >= 1 && sub <= 0x3F;
    }
}
