/*
 * Immutable answer of one search step; NO_RESULT is a shared instance for type -3, with byte
 * position -1.
 */
package seek;

/**
 * What a timestamp search found: type 0 the target, -1 a position past it, -2 a position before it,
 * -3 no timestamp at all; with the time found and the byte position to go on from.
 */
public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-3, -9223372036854775807L, -1);

    public final int type;
    public final long timeUs;
    public final long bytePosition;

    public SeekResult(int type, long timeUs, long bytePosition) {
        this.type = type;
        this.timeUs = timeUs;
        this.bytePosition = bytePosition;
    }
}
