package pdf;

/**
 * A layer with an id of its own (c).
 */
public final class al extends t2_2 {
    public int c;
}
