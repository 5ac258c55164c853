package app.render;

/**
 * How a drawing level fills its shapes.
 */
public final class FillSettings {
}
