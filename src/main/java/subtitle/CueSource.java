/*
 * Callers find the next event index for a time, read event times by index below getEventTimeCount,
 * and fetch the cues shown at a time.
 */
package subtitle;

import java.util.List;

/**
 * Subtitle cues over time: the sorted times at which the shown cues change, and the cues shown at
 * a time. Times are in microseconds.
 */
public interface CueSource {
    /**
     * The index of the first event time after timeUs, or -1 when there is none.
     */
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    List getCues(long timeUs);
}
