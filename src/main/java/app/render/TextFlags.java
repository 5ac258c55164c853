/*
 * Declares flag queries for text shapes on top of ShapeFlags.
 */
package app.render;

public interface TextFlags extends ShapeFlags {
    boolean isAutoFit();

    boolean isWrapped();

    boolean isVertical();

    boolean isLocked();

    boolean isRotated();

    boolean isEditable();
}
