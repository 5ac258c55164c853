/*
 * Resolves a style against its chain of base styles. b copies the style, then goes up through the
 * base style indices and fills each key still unset from each base in turn, so a nearer base wins
 * over a farther one. The result is a separate object, and the passed style is returned unchanged.
 */
package app.render;

/**
 * Style resolution.
 */
public final class up {
    /** A copy of the style with the properties of its base styles filled in where unset. */
    public static V2_2 b(V2_2 style) {
        V2_2 resolved = style.copy();
        // For a d3_2, G and E are replaced by their j0 results before any fill writes into them.
        if (resolved instanceof d3_2) {
            ((d3_2) resolved).G = (NI) ((d3_2) resolved).G.j0();
            ((d3_2) resolved).E = (NI) ((d3_2) resolved).E.j0();
        }
        V2_2 base = style.styles != null ? style.styles.byIndex(style.W()) : null;
        // The limit of 32 levels ends the walk even when a chain of bases loops back on itself.
        for (int depth = 0; base != null && depth < 32; depth++) {
            fill(resolved.w, base.w);
            fill(resolved.x, base.x);
            // G and E are filled only when both the style and that base are d3_2.
            if (resolved instanceof d3_2 && base instanceof d3_2) {
                fill(((d3_2) resolved).G, ((d3_2) base).G);
                fill(((d3_2) resolved).E, ((d3_2) base).E);
            }
            base = base.styles.byIndex(base.W());
        }
        return resolved;
    }

    private static void fill(NI target, NI source) {
        for (int i = 0; i < source.getCount(); i++) {
            // Only keys the target lacks are copied. If the style sets a key to 10 and its base
            // sets it to 12, the result keeps 10.
            if (!target.d(source.L(i))) {
                target.v(source.L(i), source.X(i));
            }
        }
    }
}
