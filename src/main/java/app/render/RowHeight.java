/*
 * A height amount with its rule code; the setters store any int without checking it.
 */
package app.render;

/**
 * A height with its rule: 0 at least, 1 exactly, 2 auto.
 */
public class RowHeight {
    public int rule;
    public int amount;

    public final void setRule(int rule) {
        this.rule = rule;
    }

    public final void setHeight(int height) {
        this.amount = height;
    }
}
