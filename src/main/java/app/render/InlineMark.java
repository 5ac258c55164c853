package app.render;

/**
 * A special character in the text (node type 26): a tab, a line, page or column break, a
 * non-breaking or optional hyphen or a note's reference mark, with its run formatting.
 */
public final class InlineMark extends InlineNode {
    /**
     * The automatically numbered mark of a note, inside the note.
     */
    public static final char NOTE_REFERENCE = '\u0002';
    public static final char TAB = '\t';
    public static final char LINE_BREAK = '\u000b';
    public static final char PAGE_BREAK = '\f';
    public static final char COLUMN_BREAK = '\u000e';
    public static final char NON_BREAKING_HYPHEN = '\u001e';
    public static final char OPTIONAL_HYPHEN = '\u001f';

    public final char character;
    public RunProperties runProperties = new RunProperties();

    public InlineMark(char character) {
        this.character = character;
    }

    @Override
    public int getNodeType() {
        return 26;
    }
}
