/*
 * A holder that cannot be instantiated, containing nested marker classes for kinds of formatting
 * settings.
 */
package app.render;

/**
 * Kinds of formatting settings.
 */
public final class FormatTypes {
    private FormatTypes() {
    }

    /**
     * How integers and decimals are written.
     */
    public static final class NumberFormat {
    }
}
