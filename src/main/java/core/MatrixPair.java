/*
 * Immutable holder of two matrix references; the matrices themselves stay mutable.
 */
package core;

/**
 * Two matrices kept together, such as a saved base and local transform.
 */
public final class MatrixPair {
    public final Matrix first;
    public final Matrix second;

    public MatrixPair(Matrix first, Matrix second) {
        this.first = first;
        this.second = second;
    }
}
