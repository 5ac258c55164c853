/*
 * A merge rule of kind 4 that combines two run sets into one, keeping the larger id and the
 * difference of their positions.
 */
package app.render;

public final class MaxLengthMerger extends MergeRule {
  @Override
  public final int getKind() {
    return 4;
  }

  @Override
  public final MergeResult combine(RunSet activeSet, RunSet pendingSet) {
    int maxId = Math.max(activeSet.id, pendingSet.id);
    // For example, active position 10 and pending position 4 give 6; the result is negative when
    // the pending set lies further on.
    return RunSet.create(activeSet, pendingSet, activeSet.position - pendingSet.position, maxId);
  }
}
