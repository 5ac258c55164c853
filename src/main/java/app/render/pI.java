/*
 * Builds, for a document, a map from each field separator to its field object. Each field is made
 * from the start, separator and end found around the separator.
 */
package app.render;

import java.util.HashMap;

/**
 * A context of a kind given by number; as a field context, p maps each field separator of a
 * document (V0) to its field.
 */
public final class pI {
    public final int kind;
    public Object p = new HashMap<f1_2, e0_2>();

    public pI(int kind) {
        this.kind = kind;
    }

    /** Finds the fields of the document that have a separator. */
    public final void V0(W_2 document) {
        HashMap<f1_2, e0_2> fields = (HashMap<f1_2, e0_2>) p;
        // Clearing first makes a second call reflect only the current tree.
        fields.clear();
        collect(document, fields);
    }

    private static void collect(g2_2 node, HashMap<f1_2, e0_2> fields) {
        for (g2_2 child = node.firstChild; child != null; child = child.b) {
            if (child instanceof f1_2) {
                f1_2 separator = (f1_2) child;
                g2_2 end = separator.b;
                int depth = 0;
                // Nested fields are skipped by counting: a following start adds 1 and an end
                // subtracts 1. For the sequence separator, start, end, end, the loop stops at the
                // second end.
                while (end != null && (end.c0() != 24 || depth > 0)) {
                    depth += end.c0() == 22 ? 1 : end.c0() == 24 ? -1 : 0;
                    end = end.b;
                }
                h1_2 start = separator.findStart();
                // A separator without both a start and an end among its siblings gets no entry.
                if (start != null && end != null) {
                    fields.put(separator, RG.D(start, separator, (A0_2) end));
                }
            }
            // The recursion reaches separators at any depth.
            collect(child, fields);
        }
    }
}
