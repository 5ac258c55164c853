/*
 * The result of combining two run sets, holding the active and pending sets, their offset and the
 * result id. Every field is set once, in the constructor.
 */
package app.render;

/**
 * Two merged run sets, the offset between them and the id of the result.
 */
public final class MergeResult {
    public final RunSet active;
    public final RunSet pending;
    public final int offset;
    public final int id;

    public MergeResult(RunSet active, RunSet pending, int offset, int id) {
        this.active = active;
        this.pending = pending;
        this.offset = offset;
        this.id = id;
    }
}
