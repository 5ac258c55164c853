/*
 * Adds nothing to ElementBase beyond a constructor that forwards its integer argument.
 */
package pdf;

public final class SvgElementFactory extends ElementBase {
    public SvgElementFactory(int n) {
        super(n);
    }
}
