package pdf;

/**
 * The record kept for a layer: b its id.
 */
public final class Z3_2 {
    public int b;
}
