/*
 * Holds one shared ControlWordTable of block-level element local names, which callers can look up
 * with indexOf to get each name's position.
 */
package app.render;

import pdf.ControlWordTable;

public abstract class BlockElements
{
    public static final ControlWordTable BLOCK_ELEMENT_NAMES = new ControlWordTable(new String[] {"p", "h", "list", "table", "section", "tracked-changes", "change", "change-start", "change-end", "user-field-decls", "region-center", "region-left", "region-right", "alphabetical-index-auto-mark-file", "dde-connection-decls", "index-title", "sequence-decls", "variable-decls"});
}
