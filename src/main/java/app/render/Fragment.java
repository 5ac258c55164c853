/*
 * A break node at the given depth, kept inside a block quote.
 */
package app.render;

/**
 * A blank line that a block quote keeps as its own.
 */
public final class Fragment extends BreakNode {
    public Fragment(int depth) {
        super(depth);
    }
}
