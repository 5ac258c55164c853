/*
 * Holds an MPEG-TS extractor's parsing state, with no behavior of its own. The constructor seeds
 * the clock list with one adjuster; readers, track sets and counters are filled in as program
 * tables are read.
 */
package stream;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import extractor.ExtractorOutput;
import factory.ReaderFactory;
import java.util.ArrayList;
import java.util.List;
import rtf.TimestampAdjuster;

/**
 * What an MPEG-TS extractor keeps while it reads the program tables: its mode (1 single program,
 * 2 HLS), the clocks, the readers by PID and the tracks found; like ExoPlayer's TsExtractor.
 */
public final class StreamExtractor {
    public final int mode;
    public final List<TimestampAdjuster> timestampAdjusters = new ArrayList<>();
    public final ReaderFactory readerFactory;
    public ExtractorOutput output;
    public final SparseArray<PayloadReader> readers = new SparseArray<>();
    /**
     * Two sparse sets of flags, one keyed by track id and one by PID.
     */
    public final SparseBooleanArray trackIds = new SparseBooleanArray();
    public final SparseBooleanArray trackPids = new SparseBooleanArray();
    /** How many program tables are still to be read before the tracks end. */
    public int remainingPmtCount;
    public int pcrPid;
    public boolean tracksEnded;
    /** In HLS mode, the one reader of ID3 metadata (stream type 21). */
    public PayloadReader metadataReader;

    public StreamExtractor(int mode, TimestampAdjuster adjuster, ReaderFactory readerFactory) {
        this.mode = mode;
        // The list always starts with the adjuster given.
        this.timestampAdjusters.add(adjuster);
        this.readerFactory = readerFactory;
    }
}
