package pdf;

/**
 * A shape drawn under an affine transform of its own.
 */
public interface Transformer {
    Affine affine();
}
