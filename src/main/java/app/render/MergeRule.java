/*
 * A merge rule reports its kind and combines an active and a pending run set into a result.
 */
package app.render;

/**
 * How two run sets are merged.
 */
public abstract class MergeRule {
    public abstract int getKind();

    public abstract MergeResult combine(RunSet active, RunSet pending);
}
