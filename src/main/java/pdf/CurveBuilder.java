/*
 * Two mutable fields, set by whatever builds the curve parameters.
 */
package pdf;

/**
 * Curve parameters: the domain and the size they were built for.
 */
public final class CurveBuilder {
    public CurveDomain domain;
    public int size;
}
