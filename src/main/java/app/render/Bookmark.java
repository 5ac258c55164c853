/*
 * A bookmark marker whose start flag, fixed at construction, decides both isStart and the node
 * type it reports.
 */
package app.render;

/**
 * The start (node type 2) or end (3) of a named bookmark.
 */
public class Bookmark extends InlineNode {
    public final String name;
    private final boolean start;

    public Bookmark(String name, boolean start) {
        this.name = name;
        this.start = start;
    }

    @Override
    public final int getNodeType() {
        return this.start ? 2 : 3;
    }

    public final boolean isStart() {
        return this.start;
    }
}
