/*
 * Field token that reads its two positional arguments and the \! and \c switches from a parser,
 * calling ensureParsed before each parser read, and builds its updater through FieldUpdaters. The
 * extra, format and separator arguments are always null.
 */
package app.render;

import pdf.ControlWordTable;

public final class TextToken extends FieldBase implements FieldArguments, SwitchLookup {
    public static final ControlWordTable escapeTokens;

    static {
        ControlWordTable table = new ControlWordTable(new String[]{"\\!", "\\c"});
        escapeTokens = table;
    }

    @Override
    public final boolean hasExclamationSwitch() {
        ensureParsed();
        return this.parser.hasSwitch("\\!");
    }

    @Override
    public final int getSwitchType(String word) {
        // \! maps to 1 and \c to 2 by their position in escapeTokens; any other word gives 0.
        int index = escapeTokens.indexOf(word);
        if (index == 0) {
            return 1;
        }
        return index != 1 ? 0 : 2;
    }

    @Override
    public final String getExtraArgument() {
        return null;
    }

    @Override
    public final String getFirstArgument() {
        ensureParsed();
        return this.parser.getArgument(0, true, false);
    }

    @Override
    public final String getCSwitchArgument() {
        ensureParsed();
        return this.parser.getSwitchValue("\\c", false);
    }

    @Override
    public final String getFormatArgument() {
        return null;
    }

    @Override
    public final String getSecondArgument() {
        ensureParsed();
        return this.parser.getArgument(1, true, false);
    }

    @Override
    public final FieldUpdater createUpdater() {
        return FieldUpdaters.forField(this);
    }

    @Override
    public final String getSeparatorArgument() {
        return null;
    }
}
