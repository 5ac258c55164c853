package app.render;

/**
 * A math paragraph (\moMathPara).
 */
public final class MathParagraphElement extends MathBoolProperty {
}
