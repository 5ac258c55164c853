/*
 * Copies the runs of a Characters source into a list, edits that list in place by replace, and
 * wraps it in a new Characters through build. Each element is treated as a CasedChar, whose
 * character replace searches and whose style it carries over.
 */
package app.render;

import java.util.ArrayList;
import pdf.TextRun;

/**
 * Editable copy of a run's characters; build makes a new run from them.
 */
public final class CharsEditor {
    public final ArrayList runs;

    public CharsEditor(Characters source) {
        this.runs = new ArrayList(source.getLength());
        for (int i = 0; i < source.getLength(); i++) {
            this.runs.add(source.runAt(i));
        }
    }

    /**
     * Replaces every occurrence of search, left to right; the new characters take the properties
     * of the first character they replace.
     */
    public final void replace(String search, String replacement) {
        if (search == null || search.isEmpty()) {
            return;
        }
        int from = 0;
        int index;
        // The text is rebuilt from the list on every pass, since each replacement shifts the later
        // indices.
        while ((index = text().indexOf(search, from)) >= 0) {
            Position style = ((CasedChar) this.runs.get(index)).style;
            this.runs.subList(index, index + search.length()).clear();
            for (int i = 0; i < replacement.length(); i++) {
                this.runs.add(index + i, new CasedChar(replacement.charAt(i), style));
            }
            // Searching resumes after the inserted text, so a replacement that contains search is
            // not replaced again; e.g. "a" to "ab" on "aa" gives "abab" and ends.
            from = index + replacement.length();
        }
    }

    public final TextRun build() {
        return new Characters(this.runs);
    }

    private String text() {
        StringBuilder builder = new StringBuilder(this.runs.size());
        for (Object run : this.runs) {
            builder.append(((CasedChar) run).character);
        }
        return builder.toString();
    }
}
