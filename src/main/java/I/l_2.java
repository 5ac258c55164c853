package I;

/**
 * Receives the tracks an extractor finds.
 */
public interface l_2 {
    /** The output of the track with id, of the track type (such as 5 for metadata). */
    v_2 y(int id, int type);
}
