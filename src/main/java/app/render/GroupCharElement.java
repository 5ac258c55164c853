package app.render;

/**
 * A character above or below its argument, such as a brace.
 */
public final class GroupCharElement extends MathPositionProperty {
}
