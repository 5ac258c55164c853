package core;

import pdf.LocaTable;

/**
 * The glyph offsets gathered while glyph data is written, for the location table.
 */
public class IndexState extends LocaTable {
}
