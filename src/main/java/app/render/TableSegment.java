/*
 * Links segments through sibling; the terminal flag, not a null sibling, marks the end of the
 * chain.
 */
package app.render;

/**
 * The rows of a table that are laid out together, chained to the next segment; the terminal
 * segment ends the chain.
 */
public final class TableSegment {
    public TableSegment sibling;
    public LayoutPart firstItem;
    public boolean terminal;

    public boolean isTerminal() {
        return this.terminal;
    }
}
