/*
 * Parses a line as a code fence. After the base parse succeeds, the content must start with at
 * least three of the same character, '`' or '~'. The rest of the content, trimmed, becomes info.
 */
package app.render;

/**
 * A fenced code block: a fence of three or more '`' or '~' with an info string (type 23).
 */
public final class FencedNode extends TextContent {
    public String info = "";

    @Override
    public final byte getType() {
        return 23;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final boolean parseInto(int start, String line) {
        // Content shorter than 3 characters cannot hold a fence.
        if (!parse(start, line) || this.content.length() < 3) {
            return false;
        }
        char fence = this.content.charAt(0);
        if (fence != '`' && fence != '~') {
            return false;
        }
        int length = 0;
        // Counts the run of fence characters: "````java" gives 4, with info "java".
        while (length < this.content.length() && this.content.charAt(length) == fence) {
            length++;
        }
        // A mixed run such as "``~" counts only 2 and is rejected.
        if (length < 3) {
            return false;
        }
        this.info = this.content.substring(length).trim();
        return true;
    }
}
