/*
 * Tracks a paragraph's table nesting level from \intbl and \itap words, reporting whether each
 * token was one of them.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Reads how deep in tables a paragraph is: \intbl puts it in a table, \itapN at nesting level N.
 */
public final class RtfTableControl extends TableHandler {
    /**
     * Each word's index in this table selects its case in handle.
     */
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[] { "\\intbl", "\\itap" });
    public final ParseState parser;

    public RtfTableControl(ParseState parser) {
        this.parser = parser;
    }

    @Override
    public final boolean handle(RtfToken token) {
        // Words outside the table reach the default case and return false, so other handlers can
        // try them.
        switch (KEYWORDS.indexOf(token.getName())) {
        case 0:
            // \intbl only raises the level to 1 and keeps any deeper level already read.
            this.nestingLevel = Math.max(1, this.nestingLevel);
            return true;
        case 1:
            // \itap2 gives 2, while a negative parameter gives 0; a bare \itap reads as 1.
            this.nestingLevel = Math.max(0, token.getParameter());
            return true;
        default:
            return false;
        }
    }
}
