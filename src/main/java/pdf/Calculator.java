/*
 * Composes two affine matrices into a new one.
 */
package pdf;

/**
 * Matrix arithmetic.
 */
public abstract class Calculator {
    /**
     * The product first times second: first is applied, then second.
     */
    public static Matrix multiply(TransformMatrix first, TransformMatrix second) {
        // Uses row vectors with (e, f) as the translation. Translating by 10 and then scaling by 2
        // gives e = 10·2 = 20, so the translation is scaled too.
        return new Matrix(first.a * second.a + first.b * second.c, first.a * second.b + first.b * second.d,
                first.c * second.a + first.d * second.c, first.c * second.b + first.d * second.d,
                first.e * second.a + first.f * second.c + second.e, first.e * second.b + first.f * second.d + second.f);
    }
}
