/*
 * Inline Markdown span whose getType reports 8, the code for link text.
 */
package app.render;

/**
 * The text of a link (type 8); a LinkTargetNode after it gives its target.
 */
public final class IndexedNode extends InlineSpan {
    @Override
    public final byte getType() {
        return 8;
    }
}
