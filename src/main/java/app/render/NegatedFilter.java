/*
 * Inverts the result of the inner filter and prints as "!" followed by the inner description;
 * inner must be set before use.
 */
package app.render;

public final class NegatedFilter extends GeometryUtil {
    public GeometryUtil inner;

    @Override public String toString() {
        return "!" + inner.describe();
    }

    @Override
    public boolean matches(FilterContext node) {
        return !inner.matches(node);
    }
}
