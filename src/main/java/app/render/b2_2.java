/*
 * a(index) reads the list directly and throws for an index out of range.
 */
package app.render;

import java.util.ArrayList;

/**
 * The levels of a list.
 */
public final class b2_2 {
    public final ArrayList<a2_2> a = new ArrayList<>();

    public final a2_2 a(int index) {
        return a.get(index);
    }
}
