/*
 * Keeps the document's styles in a C0_2 store and finds them by position, by index or by sti. add
 * links each style back to this collection. byIndex and K scan the styles one by one, so each
 * lookup takes time in proportion to the style count.
 */
package app.render;

import java.util.Iterator;

/**
 * The styles of a document, by style index (istd): a the document, b the default run properties,
 * g_3 the latent styles, d the styles in index order.
 */
public final class W2_2 implements Iterable<V2_2> {
    public X_2 a;
    public bp b = new bp();
    public xs defaultParagraph = new xs();
    public oA g_3 = new oA();
    public final pdf.C0_2 d = new pdf.C0_2();
    public boolean eastAsian;

    /** Adds style, or replaces the one of the same index. */
    public final void add(V2_2 style) {
        style.styles = this;
        // The store is keyed by the style's d field; the back-reference is set before the style is
        // stored.
        d.a(style.d, style);
    }

    /** The style at position i. */
    public final V2_2 d(int i) {
        return (V2_2) d.j(i);
    }

    /** The style of the index, or null. */
    public final V2_2 byIndex(int istd) {
        // Scans positions 0 to d.c - 1, and the first match wins.
        for (int i = 0; i < d.c; i++) {
            if (d(i).d == istd) {
                return d(i);
            }
        }
        return null;
    }

    /** The style of the index, else the one of fallbackIndex. */
    public final V2_2 l(int istd, int fallbackIndex) {
        V2_2 style = byIndex(istd);
        // When neither index matches, the result is null.
        return style != null ? style : byIndex(fallbackIndex);
    }

    /** The style of the style identifier (sti), or null. */
    public final V2_2 K(int sti) {
        // Walks the styles in position order through the iterator below; the first style with a
        // matching sti wins.
        for (V2_2 style : this) {
            if (style.sti == sti) {
                return style;
            }
        }
        return null;
    }

    /** True when styles use the East Asian run properties. */
    public final boolean C() {
        return eastAsian;
    }

    @Override
    public final Iterator<V2_2> iterator() {
        return new Iterator<V2_2>() {
            // The position of the next style. Each iterator starts at 0, and hasNext reads d.c
            // again on every call.
            private int next;

            @Override
            public boolean hasNext() {
                return next < d.c;
            }

            @Override
            public V2_2 next() {
                return d(next++);
            }
        };
    }
}
