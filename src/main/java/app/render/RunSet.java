/*
 * Holds an id and a position; create wraps two sets, an offset and an id into a MergeResult.
 */
package app.render;

/**
 * A set of runs with an id and a position.
 */
public final class RunSet {
    public int id;
    public int position;

    public static MergeResult create(RunSet active, RunSet pending, int offset, int id) {
        return new MergeResult(active, pending, offset, id);
    }
}
