/*
 * An immutable triple of an algorithm name with an untyped mode and variant, either of which may
 * be null.
 */
package pdf;

/**
 * An algorithm: its name, with an optional mode and variant.
 */
public final class Domain {
    public final String name;
    public final Object mode;
    public final Object variant;

    public Domain(String name, Object mode, Object variant) {
        this.name = name;
        this.mode = mode;
        this.variant = variant;
    }
}
