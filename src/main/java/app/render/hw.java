/*
 * Static helpers that copy a node's run properties and check whether custom properties exist and
 * whether a property gets written.
 */
package app.render;

/**
 * Node and property helpers.
 */
public final class hw {
    /**
     * A copy of the run properties of an inline node or a footnote; with mode 1 the revision
     * group (880) is kept, with 0 it is left out.
     */
    public static bp R0(g2_2 node, int mode) {
        // A node of neither type gives a copy of empty properties.
        bp source = node instanceof P2_2 ? ((P2_2) node).d : node instanceof C1_2 ? ((C1_2) node).d : new bp();
        bp copy = (bp) source.j0();
        // Only mode 0 drops 880; every other mode keeps it.
        if (mode == 0) {
            copy.i(880);
        }
        return copy;
    }

    /** True when there are custom properties. */
    public static boolean w1(W_2.Properties properties) {
        return properties != null && !properties.isEmpty();
    }

    /** True when the property is written: it has a name and a value. */
    public static boolean y1(a0_2 property) {
        // An empty name is skipped, but an empty string value still counts.
        return property.a != null && !property.a.isEmpty() && property.value != null;
    }
}
