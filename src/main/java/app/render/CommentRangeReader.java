/*
 * Tracks the comment ranges open while reading, in the context's openRanges map, keyed by
 * "comment" plus the id attribute.
 */
package app.render;

/**
 * Reads the start and end of the text a comment is on (w:commentRangeStart, w:commentRangeEnd).
 */
public final class CommentRangeReader {
    public static void readStart(ContentContext context) {
        String id = context.getReader().getAttribute("id", "");
        // A start with an id that is already open overwrites its entry; readEnd removes the key
        // even when no start was seen.
        context.openRanges.put("comment" + id, id);
    }

    public static void readEnd(ContentContext context) {
        context.openRanges.remove("comment" + context.getReader().getAttribute("id", ""));
    }
}
