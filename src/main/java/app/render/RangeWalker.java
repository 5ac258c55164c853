/*
 * Reports each character of one string in turn to the listener, which must be set before run is
 * called.
 */
package app.render;

/**
 * Walks the characters of a range of text, from offset characters into it, forwards or backwards,
 * telling the listener each character and the places before and after it.
 */
public final class RangeWalker {
    private final int offset;
    private final TextRange range;
    private final boolean forward;
    public EntryNameSplitter listener;

    public RangeWalker(int offset, TextRange range, boolean forward) {
        this.offset = offset;
        this.range = range;
        this.forward = forward;
    }

    public void run() {
        String text = this.range.start.text;
        // All indexes are in the start node's text. For example, start offset 2, offset 1 and end
        // offset 6 give from 3 and to 6, so a forward walk visits 3, 4, 5 and a backward walk
        // visits 5, 4, 3.
        int from = this.range.start.offset + this.offset;
        int to = Math.min(this.range.end.offset, text.length());
        for (int n = 0; n < to - from; n++) {
            int i = this.forward ? from + n : to - 1 - n;
            this.listener.onChar(text.charAt(i), new TextLocation(text, i), new TextLocation(text, i + 1));
        }
    }
}
