/*
 * Maps built-in style identifiers to their English names by array index.
 */
package Um;

/**
 * Names of the built-in styles, by style identifier (sti).
 */
public final class h {
    private static final String[] NAMES = {
        "Normal", "heading 1", "heading 2", "heading 3", "heading 4", "heading 5", "heading 6",
        "heading 7", "heading 8", "heading 9", "index 1", "index 2", "index 3", "index 4", "index 5",
        "index 6", "index 7", "index 8", "index 9", "toc 1", "toc 2", "toc 3", "toc 4", "toc 5", "toc 6",
        "toc 7", "toc 8", "toc 9", "Normal Indent", "footnote text", "annotation text", "header",
        "footer", "index heading", "caption", "table of figures", "envelope address",
        "envelope return", "footnote reference", "annotation reference", "line number",
        "page number", "endnote reference", "endnote text", "table of authorities", "macro",
        "toa heading"
    };

    public static String l(int sti, String fallback) {
        // Identifiers 0 to 46 have names, with 1 giving heading 1 and 28 giving Normal Indent;
        // negative ones and 47 or more return fallback.
        return sti >= 0 && sti < NAMES.length ? NAMES[sti] : fallback;
    }
}
