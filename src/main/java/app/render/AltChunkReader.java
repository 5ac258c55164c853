/*
 * Called once per w:altChunk element; it appends to context.altChunks, so the list keeps one id
 * per chunk in reading order.
 */
package app.render;

/**
 * Reads an alternative-format chunk (w:altChunk): the relationship id of the part it imports is
 * kept.
 */
public final class AltChunkReader {
    public static void read(ContentContext context) {
        // An element without an id still adds an entry, an empty string.
        context.altChunks.add(context.getReader().getAttribute("id", ""));
    }
}
