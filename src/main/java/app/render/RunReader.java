/*
 * Gathers a w:r element's children into one string and appends it as a single run node. The text
 * of t and delText is added, a tab becomes a tab character, br and cr become a newline, and every
 * other child is skipped. If a tracked change is open in the reader's revision stack, the node's
 * format is marked with it.
 */
package app.render;

import pdf.XmlToken;

/**
 * Reads a Word XML run (w:r): its text, tabs and breaks become one run node, marked with the
 * tracked change it is read in, if any (attribute 14 an insertion, 12 a deletion).
 */
public final class RunReader {
    public static final RunReader INSTANCE = new RunReader();

    public final void read(DocumentReader context, Position format) {
        ParserState parser = context.getReader();
        StringBuilder text = new StringBuilder();
        // The loop ends when the parser leaves the r element.
        while (parser.nextChild(0, "r")) {
            switch (((XmlToken) parser.token).getLocalName()) {
                case "t":
                case "delText":
                    // delText is read as well, so text inside a deletion is kept and marked below.
                    text.append(parser.readText());
                    break;
                case "tab":
                    text.append('\t');
                    // The element is skipped after its character is appended, so the parser moves
                    // past it before the next nextChild call.
                    parser.skipElement();
                    break;
                case "br":
                case "cr":
                    text.append('\n');
                    parser.skipElement();
                    break;
                default:
                    parser.skipElement();
            }
        }
        RunNode run = new RunNode(context.getDocument(), text.toString(), format);
        // peek gives only the innermost open change, so a run inside nested changes is marked only
        // with that one.
        RevisionInfo revision = context.revisions.peek();
        if (revision != null) {
            // Type 0 is stored under 14, the insertion mark, and every other type under 12, the
            // deletion mark.
            run.format.set(revision.type == 0 ? 14 : 12, revision);
        }
        context.appendNode(run);
    }
}
