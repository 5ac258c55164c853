/*
 * Writes a section's RTF properties and builds the document format properties, both through the
 * save state in d, which each method casts to gp. c writes \sectd, the section break word and the
 * keyed values. b reads the page setup of the first section.
 */
package app.render;

/**
 * Writes section properties (c) and gives the document format properties (b); d is the save
 * state.
 */
public final class Gp {
    /**
     * Keys and words pair by index: key 2010 is written with \pgwsxn, 2020 with \pghsxn, and so
     * on, so the two arrays must keep the same length and order.
     */
    private static final int[] SECTION_KEYS = {2010, 2020, 2030, 2040, 2050, 2060, 2070, 2080, 2090, 2100, 2110, 2120};
    private static final String[] SECTION_WORDS = {"\\pgwsxn", "\\pghsxn", "\\marglsxn", "\\margrsxn", "\\margtsxn",
        "\\margbsxn", "\\cols", "\\titlepg", "\\lndscpsxn", "\\headery", "\\footery", "\\pgnstarts"};
    private static final String[] BREAKS = {"\\sbknone", "\\sbkcol", "\\sbkpage", "\\sbkeven", "\\sbkodd"};

    public Object d;

    /**
     * Writes the section properties after \sectd; with current unset, writes the values from
     * before the section's tracked change instead (for \*\oldsprops).
     */
    public final void c(Eo props, boolean current) {
        gp state = (gp) d;
        Eo values = props;
        // The old values are used only when a tracked change is present and its c holds an Eo;
        // otherwise the current values are written.
        if (!current && props.M0() && props.J0().c instanceof Eo) {
            values = (Eo) props.J0().c;
        }
        state.b.i("\\sectd");
        Object kind = values.e(2000);
        if (kind != null) {
            // The break kind indexes BREAKS, from 0 for \sbknone up to 4 for \sbkodd.
            state.b.i(BREAKS[(Integer) kind]);
        }
        vo.props(state, values, SECTION_KEYS, SECTION_WORDS);
    }

    /**
     * The document format properties by Fp.k id: page size and margins from the first section,
     * facing pages and the default tab stop (720 twips).
     */
    public final NI b() {
        gp state = (gp) d;
        W_2 document = state.a.a;
        NI props = new NI();
        g2_2 first = document.firstChild;
        if (first instanceof I2_2) {
            Eo section = ((I2_2) first).g_3;
            // Ids 0 to 5 take keys 2010 to 2060, the words \pgwsxn to \margbsxn, so i 2 reads
            // 2030. Keys that are not set are left out.
            for (int i = 0; i < 6; i++) {
                Object value = section.e(2010 + 10 * i);
                if (value != null) {
                    props.v(i, value);
                }
            }
        }
        props.v(7, 720);
        if (document.b.Q) {
            props.v(8, Boolean.TRUE);
        }
        return props;
    }
}
