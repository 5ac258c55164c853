/*
 * Reads \listid and \ls words in turn: each \ls records the most recent \listid together with its
 * own number in overrides. Other words go on as text. createChild returns this handler, so nested
 * groups keep writing to the same table.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.IntKeyHashMap;

/**
 * Reads the list override table: each \listoverride gives the list (\listid) that paragraphs
 * with its number (\ls) use. listState holds what the list table read by list id.
 */
public final class ListOverrideHandler extends RtfHandler {
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[] { "\\listid", "\\ls" });
    public IntKeyHashMap listState;
    /**
     * List ids by override number.
     */
    public final IntKeyHashMap overrides = new IntKeyHashMap(0);
    public int listId;

    public ListOverrideHandler(ParseState parser, int mode) {
        super(parser, mode);
    }

    @Override
    public final void onGroupStart(RtfToken token) {
        switch (KEYWORDS.indexOf(token.getName())) {
        case 0:
            // listId is kept across groups, so a \ls reached before any \listid pairs with 0.
            this.listId = token.getParameter();
            return;
        case 1:
            this.overrides.insert(false, this.listId, token.getParameter());
            return;
        default:
            forwardText(token);
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset offset) {
        return this;
    }
}
