/*
 * Reads a TC field's entry text and level from its code when the field is built.
 */
package app.render;

/**
 * A table-of-contents entry field (TC): h the range of its entry text, i its level (\l,
 * 1 by default).
 */
public final class l1_2 extends e0_2 {
    public final Gw h;
    public final int i;

    public l1_2(h1_2 start, f1_2 separator, A0_2 end) {
        super(start, separator, end);
        n0();
        CI text = d.a(0);
        // Without a first argument, the entry text is an empty range.
        h = text != null ? text.b : d.emptyRange();
        int level = pdf.X5.G(d.n("\\l", true));
        // When the \l switch yields Integer.MIN_VALUE, the level falls back to 1.
        i = level == Integer.MIN_VALUE ? 1 : level;
    }

    /** True when the entry has no page number (\n). */
    public final boolean A() {
        n0();
        // Only the presence of the switch is tested.
        return d.c("\\n");
    }
}
