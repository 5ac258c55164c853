/*
 * Pairs bookmark ends with their starts through context.openRanges, keyed by "bookmark" plus the
 * id attribute, so an end takes the name its start recorded.
 */
package app.render;

/**
 * Reads bookmark starts and ends (w:bookmarkStart, w:bookmarkEnd) into bookmark nodes; an end
 * finds its name through the id its start gave.
 */
public final class BookmarkReader {
    public static void readStart(ContentContext context) {
        ParserState reader = context.getReader();
        String name = reader.getAttribute("name", "");
        // The prefix keeps these keys apart from other ranges in the same map; for example, id 5
        // becomes key bookmark5. A repeated id replaces the earlier name.
        context.openRanges.put("bookmark" + reader.getAttribute("id", ""), name);
        context.currentPart.append(new Bookmark(name, true));
    }

    /**
     * An end without a start is passed over.
     */
    public static void readEnd(ContentContext context) {
        // remove both reads the entry and clears it, so a second end with the same id finds
        // nothing and is dropped.
        String name = context.openRanges.remove("bookmark" + context.getReader().getAttribute("id", ""));
        if (name != null) {
            context.currentPart.append(new Bookmark(name, false));
        }
    }
}
