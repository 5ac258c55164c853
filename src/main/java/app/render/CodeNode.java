/*
 * An inline span whose type is always 4; code starts as a single backtick.
 */
package app.render;

/**
 * Inline code (type 4); code is the backtick run that delimits it.
 */
public final class CodeNode extends InlineSpan {
    public String code = "`";

    @Override
    public final byte getType() {
        return 4;
    }
}
