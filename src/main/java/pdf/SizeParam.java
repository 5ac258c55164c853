/*
 * Wraps a single int size that cannot change.
 */
package pdf;

/**
 * A size parameter.
 */
public final class SizeParam {
    public final int value;

    public SizeParam(int value) {
        this.value = value;
    }
}
