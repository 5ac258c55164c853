/*
 * A field whose six switches each report kind 2, while any other word reports 0.
 */
package app.render;

import pdf.ControlWordTable;

public final class MailMergeDataSource extends FieldNode implements SwitchedField {
    public static final ControlWordTable SOURCE_SWITCHES = new ControlWordTable(new String[]{"\\d", "\\l", "\\r", "\\u", "\\x", "\\y"});

    @Override
    public final int getSwitchKind(String word) {
        // An unlisted word reaches the default case, and each case number is the word's position
        // in SOURCE_SWITCHES, so reordering that array changes nothing here only because all six
        // share one result.
        switch(SOURCE_SWITCHES.indexOf(word)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return 2;
            default:
                return 0;
        }
    }
}
