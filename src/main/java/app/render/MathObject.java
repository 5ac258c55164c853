/*
 * A math object has only to report its kind as a type number.
 */
package app.render;

/**
 * A math object: its type says which kind (1 a math paragraph, 2 an accent, ... 29 a
 * superscript).
 */
public interface MathObject {
    int getType();
}
