package app.render;

/**
 * A named entry read from a document whose state is kept while it is converted.
 */
public abstract class TrackedState extends PairInfo {
}
