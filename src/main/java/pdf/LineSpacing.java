/*
 * Pairs a rule fixed at construction with an amount that can change; the rule decides how the
 * amount is read.
 */
package pdf;

/**
 * The spacing of lines: a rule (1 is a multiple of the single spacing) and its amount.
 */
public final class LineSpacing {
    public final int rule;
    public double amount;

    public LineSpacing(int rule) {
        this.rule = rule;
    }
}
