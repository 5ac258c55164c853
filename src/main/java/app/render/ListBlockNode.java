/*
 * Recognises a bullet list marker after the shared parse step and records the bullet kind;
 * getMaxIndent gives 2.
 */
package app.render;

/**
 * A bullet list item: '-', '+' or '*' then a blank (type 24); depthA is the bullet kind of
 * CharUtil.
 */
public final class ListBlockNode extends NestedNodeBase {
    @Override
    public final byte getType() {
        return 24;
    }

    @Override
    public final int kind() {
        return 24;
    }

    @Override
    public final boolean parseInto(int start, String line) {
        // An empty marker fails early, so charAt(0) cannot throw. Only the first marker character
        // decides the bullet.
        if (!parse(start, line) || this.whitespace.isEmpty()) {
            return false;
        }
        char bullet = this.whitespace.charAt(0);
        if (bullet != '-' && bullet != '+' && bullet != '*') {
            return false;
        }
        this.depthA = CharUtil.levelOf(bullet);
        return true;
    }

    @Override
    public final boolean isWhitespaceChar(char c) {
        // The marker characters are the three bullets and a blank.
        return c == '-' || c == '+' || c == '*' || c == ' ';
    }

    @Override
    public final int getMaxIndent() {
        return 2;
    }
}
