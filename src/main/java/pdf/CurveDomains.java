/*
 * Holds the single shared default curve domain, whose name is "EC".
 */
package pdf;

/**
 * The curve domains in use.
 */
public abstract class CurveDomains {
    public static final CurveDomain DEFAULT = new CurveDomain("EC");
}
