/*
 * Field whose switch parser maps "\\s" and "\\t" to switch type 2 and every other word to 0.
 */
package app.render;

import pdf.ControlWordTable;

public final class WhitespaceClassifier extends FieldBase implements SwitchParser {
    public static final ControlWordTable keywords = new ControlWordTable(new String[]{"\\s", "\\t"});

    @Override
    public final int getSwitchType(String wordValue) {
        switch (keywords.indexOf(wordValue)) {
            case 0:
            case 1:
                return 2;
            default:
                return 0;
        }
    }
}
