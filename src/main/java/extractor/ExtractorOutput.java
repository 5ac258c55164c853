package extractor;

/**
 * Takes the tracks an extractor finds; like ExoPlayer's ExtractorOutput.
 */
public interface ExtractorOutput {
    /**
     * Called once every track has been found.
     */
    void endTracks();
}
