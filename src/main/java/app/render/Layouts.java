/*
 * Only direction 0 is horizontal; every other value counts as vertical.
 */
package app.render;

/**
 * Text directions of tables and cells: 0 runs horizontally, the others vertically.
 */
public final class Layouts {
    public static boolean isHorizontal(int direction) {
        return direction == 0;
    }
}
