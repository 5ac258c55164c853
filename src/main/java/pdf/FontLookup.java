/*
 * Keeps the requested code page only when Charsets.forCodePage returns non-null for it.
 */
package pdf;

/**
 * Chooses the code page text is decoded with.
 */
public abstract class FontLookup {
    /**
     * The code page when Java can decode it, else fallback.
     */
    public static int find(int codePage, int fallback) {
        return Charsets.forCodePage(codePage) != null ? codePage : fallback;
    }
}
