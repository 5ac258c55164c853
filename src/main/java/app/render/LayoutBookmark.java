/*
 * Named bookmark in the laid-out document. Only the name is fixed; the start node and the two
 * spans are set later and are null until then.
 */
package app.render;

/**
 * A laid-out bookmark: its name, the node it starts at, and the pages it starts and ends on.
 */
public final class LayoutBookmark {
    public final String name;
    public DocNode startNode;
    public LayoutSpan startSpan;
    public LayoutSpan endSpan;

    public LayoutBookmark(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
