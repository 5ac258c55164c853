package strategy;

/**
 * Where the separators of a split lie: like Guava's Splitter.Strategy, as the two hooks of its
 * splitting iterator.
 */
public interface SplitStrategy {
    /**
     * The index of the first separator at or after start, or -1 when there is none.
     */
    int separatorStart(CharSequence text, int start);

    /**
     * The index just past the separator that starts at separatorPosition.
     */
    int separatorEnd(int separatorPosition);
}
