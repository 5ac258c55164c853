/*
 * A one-method test that callers apply to each StyleValue.
 */
package app.render;

/**
 * Tells whether a CSS value is one a property accepts.
 */
public interface ValueMatcher {
    boolean matches(StyleValue value);
}
