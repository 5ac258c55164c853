/*
 * Links positions through next; a null next ends the chain.
 */
package pdf;

/**
 * A position in a chain of positions that share one key.
 */
public final class IndexNode {
    public int index;
    public IndexNode next;
}
