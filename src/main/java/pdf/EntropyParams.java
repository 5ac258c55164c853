/*
 * Holds an immutable block count for the entropy check run at startup.
 */
package pdf;

/**
 * How many blocks of entropy a random source is checked with when it starts.
 */
public final class EntropyParams {
    public final int blocks;

    public EntropyParams(int blocks) {
        this.blocks = blocks;
    }
}
