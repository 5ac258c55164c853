/*
 * One tab stop as three integers. When all three are zero, the stop sets nothing, as isEmpty
 * reports.
 */
package app.render;

/**
 * One tab stop: its position, kind (alignment, bar or clear) and leader.
 */
public final class TabFrame {
    public int position;
    public int kind;
    public int leader;

    /**
     * A stop at position 0 with no kind and no leader sets nothing.
     */
    public final boolean isEmpty() {
        return this.position == 0 && this.kind == 0 && this.leader == 0;
    }
}
