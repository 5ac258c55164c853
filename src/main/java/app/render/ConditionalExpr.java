/*
 * An immutable tree built by ConditionalParser. Inner nodes combine subtrees, and leaves test a
 * named feature, with an optional version, against a fixed set of known features. evaluate walks
 * the tree recursively, and its and and or stop early. The TreeBuilder argument is only passed
 * down to the subtrees.
 */
package app.render;

/**
 * The condition of a conditional comment, such as "gte mso 9" or "!supportLists": a feature
 * test, or a not, and or or of other conditions.
 */
public final class ConditionalExpr {
    public static final int FEATURE = 0;
    public static final int NOT = 1;
    public static final int AND = 2;
    public static final int OR = 3;

    public final int kind;
    public final ConditionalExpr left;
    public final ConditionalExpr right;
    public final String feature;
    /**
     * lt, lte, gt, gte, or null for a plain test.
     */
    public final String operator;
    /**
     * Null when the test names no version.
     */
    public final Double version;

    /**
     * For NOT, only left is used and right is null.
     */
    public ConditionalExpr(int kind, ConditionalExpr left, ConditionalExpr right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
        this.feature = null;
        this.operator = null;
        this.version = null;
    }

    public ConditionalExpr(String feature, String operator, Double version) {
        this.kind = FEATURE;
        this.left = null;
        this.right = null;
        this.feature = feature;
        this.operator = operator;
        this.version = version;
    }

    /**
     * The reader counts as Office (mso) 16 with VML support; every other feature, such as IE or
     * supportLists, is absent.
     */
    public final boolean evaluate(TreeBuilder tree) {
        switch (this.kind) {
            case NOT:
                return !this.left.evaluate(tree);
            case AND:
                return this.left.evaluate(tree) && this.right.evaluate(tree);
            case OR:
                return this.left.evaluate(tree) || this.right.evaluate(tree);
            default:
                break;
        }
        // Only mso, taken as 16, and vml, taken as 1, are known, whatever their case. Any other
        // feature is false even with lt, so "!IE" is true.
        double have;
        if ("mso".equalsIgnoreCase(this.feature)) {
            have = 16;
        } else if ("vml".equalsIgnoreCase(this.feature)) {
            have = 1;
        } else {
            return false;
        }
        // A bare feature such as "mso" or "vml" is true.
        if (this.version == null) {
            return true;
        }
        double want = this.version;
        if (this.operator == null) {
            // Without an operator, only the whole parts are compared: "mso 16" and "mso 16.5" are
            // true, and "mso 15" is false.
            return Math.floor(have) == Math.floor(want);
        }
        switch (this.operator) {
            case "lt":
                return have < want;
            case "lte":
                return have <= want;
            case "gt":
                return have > want;
            default:
                // gte, and any other operator text, ends up here: "gte mso 9" gives 16 >= 9, which
                // is true, while "lt mso 12" is false.
                return have >= want;
        }
    }
}
