package pdf;

/**
 * A stroke of a drawn box.
 */
public final class StrokeSpec {
}
