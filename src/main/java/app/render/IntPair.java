/*
 * An immutable pair of ints, set once in the constructor.
 */
package app.render;

public final class IntPair {
    public final int first, second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
