/*
 * Raw comparator that supports only kind 16; any other kind throws on the first comparison.
 */
package sorting;

import java.util.Comparator;

import cuedata.CueEntry;

/**
 * Orders values by a key chosen by kind; kind 16 orders cue entries by start time.
 */
public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind != 16) {
            throw new IllegalStateException("Unknown sort key.");
        }
        // Long.compare avoids the overflow that subtracting start times could cause.
        return Long.compare(((CueEntry) a).startTime, ((CueEntry) b).startTime);
    }
}
