package pdf;

/**
 * A set of algorithm parameters.
 */
public final class Params {
}
