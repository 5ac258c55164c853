/*
 * Text node that only accepts a line of blanks and never holds other nodes; its type and kind are
 * fixed constants.
 */
package app.render;

/**
 * A blank line between blocks (type 11); depth tells how it ends the block before it.
 */
public class BreakNode extends TextNodeBase {
    public BreakNode(int depth) {
        this.depth = depth;
    }

    @Override
    public final byte getType() {
        return 11;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    /**
     * Only a line of blanks is a blank line.
     */
    @Override
    public final boolean parseInto(int start, String line) {
        // content is checked only after parse has run on the line, and only if parse succeeded; a
        // line with any character other than a blank is refused.
        return parse(start, line) && this.content.isBlank();
    }

    @Override
    public final boolean canContain(TextNodeBase other) {
        // Always false: no node can be placed inside a blank line.
        return false;
    }
}
