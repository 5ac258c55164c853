/*
 * Recognises an ordered list marker after the shared parse step and stores the delimiter kind and
 * the start number.
 */
package app.render;

import java.util.ArrayList;

/**
 * An ordered list item: digits then '.' or ')' (type 25); depthA is the delimiter kind of
 * CharUtil (4 or 5) and depthB the start number.
 */
public final class ListItemNode extends LinkNode {
    public boolean continued;
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public final byte getType() {
        return 25;
    }

    @Override
    public final int kind() {
        return 25;
    }

    @Override
    public final boolean isWhitespaceChar(char c) {
        return c >= '0' && c <= '9';
    }

    @Override
    public final boolean parseInto(int start, String line) {
        // At least two characters are needed: one or more digits and the delimiter.
        if (!parse(start, line) || this.whitespace.length() < 2) {
            return false;
        }
        String marker = this.whitespace;
        char delimiter = marker.charAt(marker.length() - 1);
        if (delimiter != '.' && delimiter != ')') {
            return false;
        }
        this.depthA = CharUtil.levelOf(delimiter);
        // The digits before the delimiter become the start number, so "12." gives 12. A prefix
        // that is not a valid int makes parseInt throw NumberFormatException.
        this.depthB = Integer.parseInt(marker.substring(0, marker.length() - 1));
        return true;
    }
}
