/*
 * Writes a paragraph's property set as RTF through the save state e, which has to be set before b
 * is called. It writes the optional style number, then the alignment keyword, then every key in
 * KEYS through vo.props.
 */
package app.render;

/**
 * Writes paragraph properties for the save state e.
 */
public final class t1_2 {
    /**
     * KEYS has to stay in ascending order, because vo.props finds keys by binary search, and WORDS
     * has to match it entry for entry.
     */
    private static final int[] KEYS = {1350, 1360, 1370, 1380, 1510, 1520, 1530, 1592, 1593, 1594, 1595, 1596,
        1597, 1598, 1600};
    private static final String[] WORDS = {"\\brdrt", "\\brdrl", "\\brdrb", "\\brdrr", "\\keep", "\\keepn",
        "\\pagebb", "\\li", "\\ri", "\\sb", "\\sa", "\\fi", "\\sl", "\\outlinelevel", "\\rtlpar"};
    private static final String[] ALIGN = {"\\ql", "\\qc", "\\qr", "\\qj"};

    public final int kind;
    public gp e;

    public t1_2(int kind) {
        this.kind = kind;
    }

    /** Writes the properties; with withStyle, also the paragraph style (key 1000) as \s. */
    public final void b(xs props, boolean withStyle, boolean inTable) {
        // A null property set writes nothing at all, not even the style.
        if (props == null) {
            return;
        }
        if (withStyle && props.e(1000) != null) {
            e.b.C((Integer) props.e(1000), "\\s");
        }
        Object align = props.e(1500);
        if (align != null) {
            // The & 3 keeps the index within the four keywords, so a stored 5 gives \qc.
            e.b.i(ALIGN[(Integer) align & 3]);
        }
        vo.props(e, props, KEYS, WORDS);
    }
}
