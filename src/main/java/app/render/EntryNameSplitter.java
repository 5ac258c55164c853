/*
 * buffer, handler and start must be set before onChar is first called. Each unescaped colon pushes
 * the buffered name with a range from start to the colon's location. start then moves to the
 * location after the colon, and the buffer is cleared for the next level.
 */
package app.render;

/**
 * Splits the text of an index entry into heading levels at each colon, pushing each level but the
 * last to the handler as the walk passes it; the last level is left in buffer, from start on. A
 * backslash makes the next colon part of the name when unescaping; names are trimmed when trim is
 * set.
 */
public final class EntryNameSplitter {
    private final TextRange range;
    private final boolean trim;
    private final boolean unescape;
    private boolean escaped;
    public StringBuilder buffer;
    public AnchorTokenHandler handler;
    public IndexEntry entry;
    public TextLocation start;

    public EntryNameSplitter(TextRange range, boolean trim, boolean unescape) {
        this.range = range;
        this.trim = trim;
        this.unescape = unescape;
    }

    public void onChar(char c, TextLocation at, TextLocation next) {
        // A backslash is dropped and sets escaped, so "a\:b" yields the single name "a:b". A
        // second backslash straight after the first is appended as a literal. Without unescape,
        // backslashes are ordinary characters.
        if (this.unescape && c == '\\' && !this.escaped) {
            this.escaped = true;
            return;
        }
        if (c == ':' && !this.escaped) {
            String name = this.buffer.toString();
            this.buffer.setLength(0);
            // The first level starts at the range start, and each later level starts just after
            // the previous colon.
            TextLocation from = this.start != null ? this.start : this.range.start.toLocation();
            this.handler.pushEntry(this.trim ? name.trim() : name, new TextRange(from, at, null));
            this.start = next;
        } else {
            this.buffer.append(c);
        }
        // The escape lasts for one character only: in "\x" the x is appended and the flag clears.
        this.escaped = false;
    }
}
