/*
 * Pairs a height rule with its amount in twips and folds both into one signed number.
 */
package app.render;

/**
 * A line or row height rule with its amount in twips: rule 0 at least, 1 exactly, 2 auto.
 */
public final class LineSpacing extends BorderSpec implements Copyable {
    public LineSpacing(int rule, int amount) {
        super(rule, amount);
    }

    /**
     * The amount as one signed value: exact heights are negative, auto is 0.
     */
    public final int resolve() {
        switch (this.rule) {
            case 1:
                // Examples: rule 1 with 240 gives -240 and rule 2 gives 0. Rule 0, or any other
                // rule, returns 240 unchanged.
                return -this.amount;
            case 2:
                return 0;
            default:
                return this.amount;
        }
    }

    @Override
    public final Copyable copy() {
        return new LineSpacing(this.rule, this.amount);
    }
}
