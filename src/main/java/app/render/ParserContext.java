/*
 * Extends the RTF parse state with what whole-document handlers need. Most members here are second
 * names for objects the base class already owns, so the same tables are reached under the names
 * the paragraph handlers use. It adds a field flag, a table nesting tracker, the list tables, and
 * the pending paragraph revision author and date.
 */
package app.render;

/**
 * The parse state as the handlers of a whole RTF document are given it: the stack of elements
 * being read (which also takes field code text), the table nesting, the list and colour tables
 * the paragraph words refer to, and whether a field is being read.
 */
public class ParserContext extends ParseState {
    public boolean inField;
    /**
     * This same state, as the paragraph handlers reach it.
     */
    public final ParseState parseState = this;
    /**
     * The table nesting of the paragraph being read.
     */
    public final TableLevel writer = new TableLevel();
    /**
     * The list tables, the colour table and the revision authors, as the paragraph words reach
     * them.
     */
    public final ListTables styles = new ListTables();
    /**
     * styleSheet and styleList are the base class's colorTable and revisionAuthors under other
     * names, so changes made through either name are shared.
     */
    public final ColorTable styleSheet = this.colorTable;
    public final AuthorList styleList = this.revisionAuthors;
    /**
     * The author and date of the paragraph revision being read (\prauth, \prdate).
     */
    public String pendingFontFace;
    public pdf.DateFactory pendingValue;

    public ParserContext(Document document) {
        super(document);
    }

    /**
     * The style number of RTF style index, fallback when it has none.
     */
    public final int mapValue(int fallback, int index) {
        // Forwards to resolveStyle with the same arguments in the same order.
        return resolveStyle(fallback, index);
    }

    /**
     * Starts a border under id of target; the border words that follow fill it in.
     */
    public final void applyBorder(CharFormat target, int id) {
        // Forwards to readBorder, which replaces currentBorder with a new border stored under id.
        readBorder(target, id);
    }

    public final boolean isInTable() {
        // An index above 0 means the paragraph is inside a table; 0 or below counts as outside.
        return this.writer.index > 0;
    }

    /**
     * Notes a word that is read but not kept.
     */
    public final void addText(String word) {
        // The word lands in unknownWords through handleUnknown; it is not added to the text
        // buffer.
        handleUnknown(word);
    }
}
