/*
 * Single-method interface, so a lambda can implement it.
 */
package app.render;

/**
 * A condition worked out once; its hash code is the key its answer is kept under.
 */
public interface CachedCondition {
    boolean evaluate();
}
