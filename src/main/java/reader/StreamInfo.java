/*
 * Plain value filled only by its constructor; the subtitle list and the descriptor array are
 * stored as passed, so later changes a caller makes to them show through here.
 */
package reader;

import java.util.List;
import stream.SubtitleInfo;

/**
 * What a program table says about one elementary stream: its type, language, subtitles and the
 * raw descriptor bytes; like ExoPlayer's EsInfo.
 */
public final class StreamInfo {
    public final int streamType;
    public final String language;
    public final List<SubtitleInfo> subtitles;
    public final byte[] descriptorBytes;

    public StreamInfo(int streamType, String language, List<SubtitleInfo> subtitles, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.language = language;
        this.subtitles = subtitles;
        this.descriptorBytes = descriptorBytes;
    }
}
