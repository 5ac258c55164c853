/*
 * Ties a field's three nodes together and reads its code from the content between the start and
 * the separator, or between the start and the end when there is no separator. n0 keeps the parse
 * in d, so later calls reuse it even if the code has since changed.
 */
package app.render;

/**
 * A field: its start (c.b_3), separator (c.c, or null) and end nodes, and its code parsed into
 * switches and arguments (d, made by n0).
 */
public class e0_2 {
    public final I0_2 c = new I0_2(1);
    public final A0_2 end;
    public xI d;

    public e0_2(h1_2 start, f1_2 separator, A0_2 end) {
        c.b_3 = start;
        c.c = separator;
        this.end = end;
    }

    public final h1_2 start() {
        return (h1_2) c.b_3;
    }

    /** The range of the field code, or null when the code is empty. */
    public final Gw i0() {
        g2_2 codeEnd = c.c != null ? (g2_2) c.c : end;
        h1_2 start = start();
        // Null when the start is missing or the node right after the start is already the code
        // end, so nothing lies between them.
        if (start == null || codeEnd == null || start.b == codeEnd) {
            return null;
        }
        return new Gw(start, false, codeEnd, false, start.parent);
    }

    /** The field code text; trimmed when trim is set. */
    public final String U(boolean trim) {
        Gw code = i0();
        // With no code range the text is empty, and trimming still gives an empty string.
        String text = code == null ? "" : ww.k(code, new wI());
        return trim ? text.trim() : text;
    }

    /** Parses the code into d, once. */
    public final void n0() {
        if (d == null) {
            d = new xI(U(true), new R0());
            // Links the parse back to this field.
            d.d = this;
        }
    }
}
