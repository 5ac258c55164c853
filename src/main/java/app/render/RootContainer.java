/*
 * The root of a layout tree, which reports its kind as an int.
 */
package app.render;

/**
 * The root of a layout tree.
 */
public interface RootContainer {
    int getType();
}
