/*
 * Collects node text between a range's ends by walking forward from the start node, keeping open
 * fields on a stack so that their codes can be dropped when formatted.
 */
package app.render;

import java.util.ArrayDeque;

/**
 * Writes the text of a document range.
 */
public final class TextWriter {
    private TextWriter() {
    }

    /**
     * The text of the nodes in the range in document order. Hidden runs count only when options
     * ask for hidden text; formatted text leaves out field codes (from a field's start to its
     * separator) and keeps the results.
     */
    public static String write(TextRange range, WrapOptions options) {
        StringBuilder text = new StringBuilder();
        ChainIterator walk = ChainIterator.forward(range.startNode);
        // one entry per open field: true while in its code, false once in its result
        ArrayDeque<Boolean> fields = new ArrayDeque<>();
        ChainNode node = range.startNode;
        boolean first = true;
        while (true) {
            boolean isEnd = node == range.endNode;
            // Boundary nodes count only when includeStart or includeEnd say so, and a skipped
            // boundary node leaves the field stack alone.
            if ((!first || range.includeStart) && (!isEnd || range.includeEnd)) {
                int type = node.getNodeType();
                // Matched field markers add no text: formatted, a field with code PAGE and result
                // 3 gives 3; unformatted, it gives PAGE3.
                if (type == 22) {
                    fields.push(true);
                } else if (type == 23 && !fields.isEmpty()) {
                    fields.pop();
                    fields.push(false);
                } else if (type == 24 && !fields.isEmpty()) {
                    fields.pop();
                } else if (!options.formatted || !fields.contains(true)) {
                    if (!(node instanceof Run) || options.hidden || !((Run) node).isHidden()) {
                        text.append(node.getNodeText());
                    }
                }
            }
            if (isEnd || !walk.advance(null, true, true, true, false, false, null)) {
                return text.toString();
            }
            node = walk.current;
            first = false;
        }
    }
}
