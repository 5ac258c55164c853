/*
 * Buffers nodes in pending until flush copies them into the parser's content stack. begin and end
 * only count nesting depth, which flush does not check.
 */
package app.render;

import java.util.ArrayList;

/**
 * Holds the nodes a reader places, such as the marks of editable ranges, and hands them to the
 * content in one batch: begin, flush, end. The paragraph being laid out is closed before a
 * shape's body is read.
 */
public final class Renderer {
    public final ParseState parser;
    public final Layout layout = new Layout();
    private final ArrayList<Object> pending = new ArrayList<>();
    private int depth;

    public Renderer(ParseState parser) {
        this.parser = parser;
    }

    public final void addNode(Object node) {
        this.pending.add(node);
    }

    public final void begin() {
        this.depth++;
    }

    /**
     * Adds the waiting nodes to the content, in order.
     */
    public final void flush() {
        for (Object node : this.pending) {
            // Nodes keep the order in which addNode received them.
            this.parser.contentStack.add(node);
        }
        this.pending.clear();
    }

    public final void end() {
        // An unmatched end leaves depth at 0 rather than going negative.
        if (this.depth > 0) {
            this.depth--;
        }
    }

    /**
     * Drops the waiting nodes.
     */
    public final void clear() {
        this.pending.clear();
    }

    /**
     * What is being laid out: the open paragraph.
     */
    public static final class Layout {
        public final OpenParagraph paragraph = new OpenParagraph();
    }

    public static final class OpenParagraph {
        /**
         * A new paragraph starts open; close is one-way, and nothing here reopens it.
         */
        public boolean open = true;

        public final void close() {
            this.open = false;
        }
    }
}
