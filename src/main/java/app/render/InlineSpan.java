/*
 * Base for Markdown inline spans. It rules them out of block parsing: kind 0, no line is ever
 * claimed, and no node may be contained.
 */
package app.render;

/**
 * A Markdown inline node, such as code or a link: it is not read from whole lines and holds no
 * blocks.
 */
public abstract class InlineSpan extends TextNodeBase {
    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public boolean parseInto(int start, String line) {
        // Returns false for every line, so block-level parsing never starts a span here.
        return false;
    }

    @Override
    public boolean canContain(TextNodeBase other) {
        // Refuses every node, so a span never becomes a container.
        return false;
    }
}
