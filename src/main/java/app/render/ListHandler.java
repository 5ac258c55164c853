/*
 * Consumes a paragraph's \ls and \ilvl words into listId and level. It returns false for every
 * other word, so other handlers can take it.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Reads the list words of a paragraph: \lsN picks list override N, \ilvlN its level.
 */
public final class ListHandler extends RtfHandler {
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[] { "\\ls", "\\ilvl" });
    public int listId;
    public int level;

    public ListHandler(ParseState parser, int mode) {
        super(parser, mode);
    }

    @Override
    public final boolean tryHandleControl(RtfToken token) {
        switch (KEYWORDS.indexOf(token.getName())) {
        case 0:
            // A repeated word overwrites the earlier value.
            this.listId = token.getParameter();
            return true;
        case 1:
            this.level = token.getParameter();
            return true;
        default:
            return false;
        }
    }
}
