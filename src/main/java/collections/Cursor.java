/*
 * The contract for a forward-only walk, where moveNext is called before each getCurrent.
 */
package collections;

/**
 * A forward walk over values: moveNext steps to the next one and says whether there was one.
 */
public interface Cursor {
    boolean moveNext();

    Object getCurrent();
}
