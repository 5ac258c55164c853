/*
 * A one-method interface; its int type chooses what the value becomes.
 */
package app.render;

/**
 * Turns an operand into a value of the given type.
 */
public interface ValueResolver {
    Object resolve(int type, Object value);
}
