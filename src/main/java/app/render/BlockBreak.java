/*
 * Holds one break character as a node that always reports length 0 to its base class and returns
 * that character as its text. copy rebuilds the node from the character and then copies the shared
 * node fields.
 */
package app.render;

/**
 * A special character in the text flow that ends a block, such as a page or column break (node
 * type 26).
 */
public final class BlockBreak extends RenderNode {
    public final char breakChar;

    public BlockBreak(char breakChar) {
        super(0);
        this.breakChar = breakChar;
    }

    @Override
    public final int getNodeType() {
        return 26;
    }

    @Override
    public final String getText() {
        return String.valueOf(this.breakChar);
    }

    @Override
    public final Node copy() {
        BlockBreak copy = new BlockBreak(this.breakChar);
        // copyFieldsTo carries over the base-class state that the constructor does not set.
        copyFieldsTo(copy);
        return copy;
    }
}
