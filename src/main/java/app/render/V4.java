/*
 * Carries one public reference, a, with no behaviour of its own.
 */
package app.render;

/**
 * The format of a field's result: a where the field is.
 */
public final class V4 {
    public f8 a;
}
