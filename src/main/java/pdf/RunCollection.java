/*
 * Holds the array it is given as is, without a copy.
 */
package pdf;

/**
 * A sequence of runs.
 */
public class RunCollection {
    public final RunItem[] runs;

    public RunCollection(RunItem[] runs) {
        this.runs = runs;
    }
}
