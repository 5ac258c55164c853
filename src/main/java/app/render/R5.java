/*
 * Static helpers for the form field data of fields. formField walks a field's node chain to find
 * the form field node. P0 tests whether there is one, and z0 writes out its texts in a fixed key
 * order.
 */
package app.render;

import java.nio.charset.StandardCharsets;

/**
 * Form field data of fields (\*\datafield).
 */
public final class R5 {
    /** True for the form field types (70 text, 71 check box, 83 drop-down). */
    public static boolean g(int fieldType) {
        return HH.d(fieldType);
    }

    /** True when the field holds a form field. */
    public static boolean P0(e0_2 field) {
        return formField(field) != null;
    }

    /**
     * Writes the field's form field data: -1, the form type, then the name, default text,
     * format, help text, status text, entry macro and exit macro, each as a 16-bit length and
     * UTF-16LE chars.
     */
    public static void z0(pdf.Il out, e0_2 field) {
        // Needs P0(field) to be true, because a null from formField is dereferenced on the next
        // line.
        D1_2 formField = formField(field);
        TG data = formField.g_3;
        out.m(-1);
        out.b((byte) formField.j1());
        // A zero byte follows the one-byte form type.
        out.b((byte) 0);
        // The order of these keys is the write order, so changing it changes the data layout.
        for (int key : new int[] {21020, 21140, 21150, 21110, 21130, 21090, 21100}) {
            String text = (String) data.B(key);
            // A missing text is written with length zero and no chars.
            byte[] chars = (text == null ? "" : text).getBytes(StandardCharsets.UTF_16LE);
            // The length counts chars, low byte first: a 300-char text gives 44 and then 1, since
            // 300 = 256 + 44.
            out.b((byte) (chars.length / 2));
            out.b((byte) (chars.length / 2 >> 8));
            out.c(chars);
        }
    }

    /** True when the format is a single letter, as an index entry type is. */
    public static boolean t(String format) {
        // Example: "A" passes, while "AB", "1" and null do not.
        return format != null && format.length() == 1 && Character.isLetter(format.charAt(0));
    }

    private static D1_2 formField(e0_2 field) {
        // A null field, or a field with no start node, yields null, so P0 returns false rather
        // than failing.
        if (field == null || field.start() == null) {
            return null;
        }
        // Follows the b links from the node after start until the chain ends or a node of type 24
        // comes; the first D1_2 before that point is returned.
        for (g2_2 node = field.start().b; node != null && node.c0() != 24; node = node.b) {
            if (node instanceof D1_2) {
                return (D1_2) node;
            }
        }
        return null;
    }
}
