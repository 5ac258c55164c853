/*
 * Wraps a run array and passes it unchanged to RunCollection's constructor.
 */
package pdf;

public final class RunGroup extends RunCollection {
    public RunGroup(RunItem[] runs) {
        super(runs);
    }
}
