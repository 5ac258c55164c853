/*
 * Holds which operator a math break aligns at.
 */
package app.render;

/**
 * A math break: a the operator to align it at.
 */
public final class ly {
    public int a;
}
