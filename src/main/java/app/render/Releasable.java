/*
 * Implementers report the class they hold and free it on release.
 */
package app.render;

/**
 * Something that holds a resource until it is released.
 */
public interface Releasable {
    Class getTargetClass();

    void release();
}
