package app.render;

import pdf.ControlWordTable;

/**
 * The mail merge data source words, where \mmfttypenull is 6.
 */
public final class RtfControlWords {
    public static final ControlWordTable ALL = RtfMailMergeHandler.KEYWORDS;

    private RtfControlWords() {
    }
}
