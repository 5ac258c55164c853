/*
 * Each lookahead starts a new level appended to levels, and the control words that follow set that
 * newest level. levels must be assigned before the first lookahead.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Reads a \listlevel group into a new level added to levels: its number style (\levelnfc),
 * start number (\levelstartat) and alignment (\leveljc).
 */
public final class ListLevelHandler extends RtfHandler {
    public static final ControlWordTable DEFAULT = new ControlWordTable(new String[] { "\\levelnfc", "\\levelstartat",
            "\\leveljc" });
    public LevelList levels;
    public ListLevel level;

    public ListLevelHandler(ParseState parser) {
        super(parser, 0);
    }

    @Override
    public final void onLookahead(RtfToken token) {
        // Without this step, onGroupStart would have no level to write to.
        this.level = new ListLevel();
        this.levels.items.add(this.level);
    }

    @Override
    public final void onGroupStart(RtfToken token) {
        switch (DEFAULT.indexOf(token.getName())) {
        case 0:
            this.level.numberStyle = token.getParameter();
            return;
        case 1:
            this.level.startAt = token.getParameter();
            return;
        case 2:
            this.level.alignment = token.getParameter();
            return;
        default:
            // Words other than the three known ones are passed on as text.
            forwardText(token);
        }
    }
}
