/*
 * Starts with no anchor and end at the array length, so a new one spans the whole values array,
 * which is held as an Object.
 */
package tracking;

import app.render.TextBlock;

/**
 * Tracks a range of the counts kept for a block: anchor is the first index of the range, -1
 * until set, and end the index after its last.
 */
public final class Enumerator {
    public final Object values;
    public final TextBlock layout;
    public int anchor = -1;
    public int end;

    public Enumerator(int[] values, TextBlock layout) {
        this.values = values;
        this.layout = layout;
        this.end = values.length;
    }
}
