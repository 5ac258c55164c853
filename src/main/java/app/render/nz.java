/*
 * Describes one list definition, its levels, and its link to a list style, which it either defines
 * or references.
 */
package app.render;

/**
 * A list definition: b its id, d its template id, c its type (0 simple, 1 multilevel,
 * 2 hybrid), e its name, h_4 whether numbering restarts in each section, and the list style it
 * defines or references.
 */
public final class nz {
    public int b;
    public int d;
    public int c;
    public String e;
    public boolean h_4;
    public final b2_2 levels = new b2_2();
    public V2_2 style;
    public boolean definesStyle;

    public final b2_2 a() {
        return levels;
    }

    /** True when the list defines a list style. */
    public final boolean c() {
        // definesStyle decides between defining and referencing, so c and d are never both true.
        return style != null && definesStyle;
    }

    /** True when the list references a list style. */
    public final boolean d() {
        // A referenced style also needs a non-null i(); without it neither test holds.
        return style != null && !definesStyle && style.i() != null;
    }

    public final V2_2 b() {
        return style;
    }
}
