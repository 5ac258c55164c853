package core;

import pdf.TableRecord;

/**
 * A table of a font file as its directory lists it.
 */
public class TableEntry extends TableRecord {
}
