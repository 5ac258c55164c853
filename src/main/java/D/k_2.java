/*
 * An immutable triple describing PCM audio, with one shared instance standing for no format.
 */
package D;

/**
 * The format of PCM audio: sample rate, channel count and encoding; e stands for no format set.
 */
public final class k_2 {
    /**
     * All three fields are -1 in the shared no-format value.
     */
    public static final k_2 e = new k_2(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public k_2(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
