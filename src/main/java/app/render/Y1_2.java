/*
 * Holds three independent lists; each accessor indexes its list directly and throws
 * IndexOutOfBoundsException for an index out of range.
 */
package app.render;

import java.util.ArrayList;

/**
 * The lists of a document: d the picture bullets, c the list definitions, b the list overrides
 * (each \ls number is its position plus one).
 */
public final class Y1_2 {
    public final ArrayList<K2_2> d = new ArrayList<>();
    public final ArrayList<nz> c = new ArrayList<>();
    public final ArrayList<X1_2> b = new ArrayList<>();

    public final K2_2 w(int index) {
        return d.get(index);
    }

    public final nz A(int index) {
        return c.get(index);
    }

    /**
     * For \ls n pass n - 1; for example, \ls1 is a(0).
     */
    public final X1_2 a(int index) {
        return b.get(index);
    }
}
