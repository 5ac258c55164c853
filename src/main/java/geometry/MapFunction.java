/*
 * Has a single abstract method, so a lambda from long to long can implement it.
 */
package geometry;

/**
 * Maps a packed size or point to another.
 */
public interface MapFunction {
    long apply(long value);
}
