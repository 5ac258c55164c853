/*
 * Holds the document's list override table in charMap.
 */
package app.render;

/**
 * The list tables of an RTF document; charMap is the list override table.
 */
public final class ListTables {
    public final ListOverrides charMap = new ListOverrides();
}
