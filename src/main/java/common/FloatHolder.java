/*
 * A mutable box whose value a callee sets for its caller to read.
 */
package common;

/**
 * A float that a method hands back through its argument.
 */
public final class FloatHolder {
    public float value;
}
