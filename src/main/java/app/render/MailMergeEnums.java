/*
 * Holds the word tables for the mail merge settings: main document types, data source types and
 * destinations. Each table lists its words in the order of the values they stand for. Inserting or
 * reordering a word therefore shifts every later value.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * The values of the mail merge words: the main document types, data types and destinations, in
 * the order of their words.
 */
public final class MailMergeEnums {
    /**
     * These are all static and shared, and the private constructor means the class is never
     * instantiated.
     */
    public static final ControlWordTable MAIN_TYPES = new ControlWordTable(new String[] { "\\mmmaintypecatalog",
            "\\mmmaintypeenvelopes", "\\mmmaintypelabels", "\\mmmaintypeletters", "\\mmmaintypeemail",
            "\\mmmaintypefax" });
    public static final ControlWordTable DATA_TYPES = new ControlWordTable(new String[] { "\\mmdatatypeaccess",
            "\\mmdatatypeexcel", "\\mmdatatypeqt", "\\mmdatatypeodbc", "\\mmdatatypeodso", "\\mmdatatypefile" });
    public static final ControlWordTable DESTINATIONS = new ControlWordTable(new String[] { "\\mmdestnewdoc",
            "\\mmdestprinter", "\\mmdestemail", "\\mmdestfax" });

    private MailMergeEnums() {
    }
}
