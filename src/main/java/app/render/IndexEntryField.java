/*
 * XE field node. ensureParsed just runs parseCode, and fill accepts or refuses an entry by its
 * text alone.
 */
package app.render;

import pdf.Strings;

/**
 * An index entry field, XE.
 */
public final class IndexEntryField extends FieldNode {
    public final void ensureParsed() {
        parseCode();
    }

    /**
     * Takes the entry as this field's; an entry without text is refused.
     */
    public final boolean fill(IndexEntry entry) {
        // The result depends only on entry.text as judged by Strings.hasText; no other part of the
        // entry is looked at here.
        return Strings.hasText(entry.text);
    }
}
