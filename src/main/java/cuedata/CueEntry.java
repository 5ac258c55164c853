/*
 * Pairs a subtitle cue with the start and end of its display span; all three fields are fixed at
 * construction.
 */
package cuedata;

import subtitle.Cue;

/**
 * A cue and the time span it is shown for, in microseconds.
 */
public final class CueEntry {
    public final Cue cue;
    public final long startTime;
    public final long endTime;

    public CueEntry(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
