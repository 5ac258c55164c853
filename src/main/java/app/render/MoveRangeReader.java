/*
 * Tracks open move ranges while reading Word XML. readStart records a range under a key built from
 * its direction and id, and readEnd removes it. The custom XML range readers store the start id in
 * the context. A start must be read before its end with the same direction and id, or the end
 * removes nothing.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.XmlToken;

/**
 * Reads the ranges of moved text (w:moveFromRangeStart and the like) and the starts of custom XML
 * ranges of tracked changes.
 */
public final class MoveRangeReader {
    public static final ControlWordTable TAGS = new ControlWordTable(new String[] {
            "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd" });

    /**
     * A move range, from its old place (from) or to its new one, is open under its name.
     */
    public static void readStart(ContentContext context, boolean from) {
        ParserState reader = context.getReader();
        // Only the four move range tag names are recorded; any other element name is ignored.
        if (TAGS.indexOf(((XmlToken) reader.token).getLocalName()) >= 0) {
            // Example: a moveFromRangeStart with id 5 and name m1 is stored as key "moveFrom5"
            // with value "m1". A start with the same key replaces the earlier entry.
            context.openRanges.put(key(from, reader.getAttribute("id", "")), reader.getAttribute("name", ""));
        }
    }

    public static void readEnd(ContentContext context, boolean from) {
        // The end element's name is not checked, and a key that is not open removes nothing.
        context.openRanges.remove(key(from, context.getReader().getAttribute("id", "")));
    }

    /**
     * The start of a custom XML insertion or deletion range.
     */
    public static void readInsDelStart(ContentContext context) {
        // A missing id sets rangeStart to null, and each start replaces the one before it.
        context.rangeStart = context.getReader().getAttribute("id", null);
    }

    /**
     * The start of a custom XML move range.
     */
    public static void readMoveStart(ContentContext context) {
        // Shares the single rangeStart slot with insertion and deletion starts, so whichever start
        // was read last wins.
        context.rangeStart = context.getReader().getAttribute("id", null);
    }

    /**
     * The prefix keeps from and to ranges with the same id apart.
     */
    private static String key(boolean from, String id) {
        return (from ? "moveFrom" : "moveTo") + id;
    }
}
