package app.render;

/**
 * A math object that a math node holds, with the properties its words set.
 */
public interface MathElement extends MathObject {
}
