/*
 * A mutable holder for the float value of one curve parameter.
 */
package pdf;

/**
 * A curve segment parameter with its value.
 */
public final class CurveSegment {
    public float value;
}
