/*
 * A reader is given the program's clock, the output and the track ids through init.
 */
package stream;

import extractor.ExtractorOutput;
import rtf.TimestampAdjuster;

/**
 * Reads the payload of one elementary stream of an MPEG-TS program; like ExoPlayer's
 * TsPayloadReader.
 */
public interface PayloadReader {
    void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator ids);
}
