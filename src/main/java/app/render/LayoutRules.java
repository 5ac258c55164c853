/*
 * Supplies node size rules and the fixed-layout test. The rule set that fromParams builds measures
 * a node at exactly the bounds it is offered.
 */
package app.render;

import pdf.Bounds;
import pdf.ParameterList;

/**
 * Size rules of a laid-out node. With no rule given a node takes the size it is offered.
 */
public final class LayoutRules {
    public static LayoutRules fromParams(ParameterList params) {
        return new LayoutRules();
    }

    public final Bounds measure(Object node, Bounds available) {
        return available;
    }

    /**
     * Whether tables keep the grid they were given rather than the one laid out: so when layout
     * does not follow the document as it is edited.
     */
    public static boolean isFixedLayout(DocumentSettings settings) {
        // True whenever settings.active is false.
        return !settings.active;
    }
}
