/*
 * Gathers what one RTF save shares between its writers: the output writer, the property writers,
 * the colour, font and theme-font tables, and counters and flags for where the save currently is.
 * Font numbering is the main logic. a gives each font its \f index and adds unknown fonts to the
 * font table. e registers theme fonts, whose indexes start at 31500.
 */
package app.render;

import java.util.ArrayList;

/**
 * The state of an RTF save: a the save context, b the RTF writer, c_3 the document writer, the
 * property writers (d run, e paragraph, f table, g_3 cell, h_4 fields, i shapes), j the colour
 * table, k the protected users, l the revision authors, m the subdocument files, n inside a
 * header or footer, o and p the footnote and endnote counts, q inside field 67, r a run
 * continuing the previous run's revision group, s East Asian run properties, t the code page,
 * u the font table, v and w the theme fonts by key and in order.
 */
public final class gp {
    public To a;
    public Nq b;
    public bC c_3;
    public E0.n_2 d;
    public t1_2 e;
    public pp f;
    public pp g_3;
    public pp h_4;
    public A2.v_2 i;
    public ke j;
    public F1_2 k;
    public F1_2 l;
    public ArrayList m;
    public boolean n;
    public int o;
    public int p;
    public boolean q;
    public boolean r;
    public boolean s;
    public int t;
    public TJ u;
    public h.i4_2 v;
    public ArrayList w;

    /** Flushes the writer's held output, when there is a writer. */
    public final void b() {
        if (b != null && b.a != null) {
            b.a();
        }
    }

    /** True when the document has a theme, whose fonts and data are written. */
    public final boolean c() {
        return a.a.C != null;
    }

    /** The \f number of the font (0 for null): a theme font is numbered from 31500. */
    public final int a(Hh font) {
        // Null maps to 0, which is also the index of the first font table entry.
        if (font == null) {
            return 0;
        }
        // A themeKey of 0 means no theme font. A key is numbered by its place in w, so with w =
        // [k1, k2], k2 gives 31501.
        if (font.themeKey != 0 && w.contains(font.themeKey)) {
            return 31500 + w.indexOf(font.themeKey);
        }
        for (int i = 0; i < u.a.size(); i++) {
            // Names match ignoring case, so "Arial" and "ARIAL" share one entry.
            if (u.a.get(i).name.equalsIgnoreCase(font.name)) {
                return i;
            }
        }
        // An unknown name is appended, so it gets the new last index, and later lookups of that
        // name find the same index.
        u.a.add(a.a.X1().find(font.name));
        return u.a.size() - 1;
    }

    /** The \f number of the font, or of the fallback font name when font is null. */
    public final int d(Hh font, String fallback) {
        return a(font != null ? font : new Hh(fallback));
    }

    /** Registers the theme font of the key as the font of the name. */
    public final void e(int key, h3_2 fonts, String name) {
        // A later call for the same key replaces the font in v but keeps the key's first place in
        // w, so its font number does not change.
        v.put(key, fonts.find(name));
        if (!w.contains(key)) {
            w.add(key);
        }
    }
}
