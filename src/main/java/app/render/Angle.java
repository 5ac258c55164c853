package app.render;

/**
 * An angle.
 */
public final class Angle {
}
