/*
 * prepare hands the reader its clock, output and track ids; parseBoxes then receives each
 * section's bytes.
 */
package stream;

import extractor.ExtractorOutput;
import rtf.ByteParser;
import rtf.TimestampAdjuster;

/**
 * Reads the sections of an MPEG-TS program table, one at a time; like ExoPlayer's SectionPayloadReader.
 */
public interface SectionReader {
    void prepare(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator ids);

    void parseBoxes(ByteParser section);
}
