/*
 * Collects the text of a range by walking each node from range.nodes, with its children depth
 * first, and appending the text of P2_2 nodes. A counter shared through the recursion goes up at
 * type-22 nodes and down at type-23 nodes and at type-24 nodes whose Y0 is false. With options.a
 * set, text is dropped while the counter is above zero. A type-8 node that has a following sibling
 * adds a carriage return after its children.
 */
package app.render;

/**
 * Text of document ranges.
 */
public final class ww {
    /** The text of the range; with options.a, field codes are left out. */
    public static String k(Gw range, wI options) {
        StringBuilder text = new StringBuilder();
        // A one-element array, so every recursive call adds to and reads the same counter.
        int[] inCode = {0};
        for (g2_2 node : range.nodes(true, true)) {
            append(node, options, text, inCode);
        }
        return text.toString();
    }

    private static void append(g2_2 node, wI options, StringBuilder text, int[] inCode) {
        switch (node.c0()) {
            case 22:
                inCode[0]++;
                return;
            case 23:
            case 24:
                // The counter never goes below zero, so an unmatched type-23 or type-24 node
                // changes nothing.
                if (inCode[0] > 0 && (node.c0() == 23 || !((A0_2) node).Y0())) {
                    inCode[0]--;
                }
                return;
            default:
                break;
        }
        // Without options.a, code text is kept and the counter only tracks nesting.
        if (node instanceof P2_2 && !(options.a && inCode[0] > 0)) {
            text.append(((P2_2) node).f);
        }
        for (g2_2 child = node.firstChild; child != null; child = child.b) {
            append(child, options, text, inCode);
        }
        // The return goes after the node's children, and only when the node has a following
        // sibling, so the last such node in a chain adds none.
        if (node.c0() == 8 && node.b != null) {
            text.append('\r');
        }
    }
}
