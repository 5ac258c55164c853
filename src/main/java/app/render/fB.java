/*
 * Keeps stored and effective values apart: b and T touch only this holder, while N resolves
 * through inheritance and defaults.
 */
package app.render;

/**
 * Something that holds run properties by key, such as a run.
 */
public interface fB {
    /** The value set here, or null. */
    Object b(int key);

    /** The value in effect: set here, else inherited, else the key's default. */
    Object N(int key);

    void l(int key, Object value);

    /** Removes the value set here. */
    void T(int key);
}
