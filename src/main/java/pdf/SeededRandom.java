/*
 * Extends SecureRandom with a reseed step that mixes new seed bytes, of a length fixed at
 * construction, into the generator.
 */
package pdf;

import java.security.SecureRandom;

/**
 * SecureRandom that can be given fresh seed bytes from its own seed source.
 */
public final class SeededRandom extends SecureRandom {
    public final int seedLength;

    public SeededRandom(int seedLength) {
        this.seedLength = seedLength;
    }

    /**
     * Mixes seedLength newly generated seed bytes into the state.
     */
    public final void reseed() {
        // generateSeed draws the bytes from the seed source, and setSeed adds them to the existing
        // state rather than replacing it.
        setSeed(generateSeed(this.seedLength));
    }
}
