package app.render;

/**
 * A phantom: space for an argument that may not be shown.
 */
public final class PhantomElement extends MathBoolSetProperty {
}
