/*
 * Mutable pair of alignment codes with a copy that tolerates null.
 */
package app.render;

/**
 * How content is aligned: horizontally (0 start, 1 centre, 2 end) and vertically (0 top, 1
 * centre, 2 bottom).
 */
public final class Alignment {
    public int horizontal;
    public int vertical;

    public static Alignment copyOf(Alignment alignment) {
        // A null alignment copies to null rather than failing.
        if (alignment == null) {
            return null;
        }
        Alignment copy = new Alignment();
        copy.horizontal = alignment.horizontal;
        copy.vertical = alignment.vertical;
        return copy;
    }
}
