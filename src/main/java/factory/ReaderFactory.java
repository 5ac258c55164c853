package factory;

import reader.StreamInfo;
import stream.PayloadReader;

/**
 * Makes the reader for a stream type of an MPEG-TS program; like ExoPlayer's
 * TsPayloadReader.Factory.
 */
public interface ReaderFactory {
    /**
     * The reader, or null for a stream that is not read.
     */
    PayloadReader createReader(int streamType, StreamInfo info);
}
