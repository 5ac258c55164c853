/*
 * A curve domain identified only by the name fixed at construction.
 */
package pdf;

/**
 * A named curve domain.
 */
public final class CurveDomain {
    public final String name;

    public CurveDomain(String name) {
        this.name = name;
    }
}
