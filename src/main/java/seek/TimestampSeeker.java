/*
 * Seeker contract: each call searches the input for a sync point near timeUs.
 */
package seek;

/**
 * Looks for the stream position of a time by reading timestamps near a guessed position.
 */
public interface TimestampSeeker {
    SeekResult findSyncPoint(SeekInput input, long timeUs);

    /**
     * Frees what the searches held once seeking is over.
     */
    void writeHeader();
}
