package app.render;

/**
 * Properties of a drawing.
 */
public abstract class DrawingProps {
}
