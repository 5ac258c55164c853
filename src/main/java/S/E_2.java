/*
 * Generates track ids in steps: the first a() gives firstTrackId and each later call adds
 * trackIdIncrement.
 */
package S;

/**
 * Hands out the track ids of a stream's readers: a moves to the next id, c is the current one.
 */
public final class E_2 {
    /**
     * Integer.MIN_VALUE marks that no id has been generated yet.
     */
    private static final int UNSET = Integer.MIN_VALUE;

    private final int firstTrackId;
    private final int trackIdIncrement;
    public int c = UNSET;

    public E_2(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void a() {
        // With E_2(1, 8192), successive calls give 1, 8193, 16385.
        c = c == UNSET ? firstTrackId : c + trackIdIncrement;
    }

    /** Fails when no id has been handed out yet. */
    public void b() {
        if (c == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
