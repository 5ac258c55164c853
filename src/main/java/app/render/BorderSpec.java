/*
 * Reuses the row-height rule and amount fields as a border style and width; getStyle returns the
 * rule.
 */
package app.render;

/**
 * A frame height or spacing with its rule, as a border-like pair: style is the rule (0 at least,
 * 1 exactly, 2 auto) and the amount is the width.
 */
public class BorderSpec extends RowHeight {
    public BorderSpec(int style, int width) {
        this.rule = style;
        this.amount = width;
    }

    public final int getStyle() {
        return this.rule;
    }
}
