/*
 * Keyword value of a CSS property, compared without regard to case.
 */
package app.render;

/**
 * A CSS keyword value such as "none" or "auto".
 */
public class StyleKeyword extends StyleValue {
    public final String name;

    public StyleKeyword(String name) {
        super(KEYWORD);
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StyleKeyword && ((StyleKeyword) other).name.equalsIgnoreCase(this.name);
    }

    @Override
    public final int hashCode() {
        // Lowercasing here matches equalsIgnoreCase, so "AUTO" and "auto" give the same hash.
        return this.name.toLowerCase().hashCode();
    }
}
