package f0;

import B.PermissionCallback;

/**
 * The media data a load is for: a the data type, b the track type, c the track format (or null),
 * d and e why and with what data the track was selected, f and g the media start and end times
 * in milliseconds.
 */
public final class n_2 {
    public final int a;
    public final int b;
    public final PermissionCallback c;
    public final int d;
    public final Object e;
    public final long f;
    public final long g;

    /**
     * The arguments map in order onto a to g, with no checks; trackSelectionData is stored by
     * reference.
     */
    public n_2(int dataType, int trackType, PermissionCallback trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.a = dataType;
        this.b = trackType;
        this.c = trackFormat;
        this.d = trackSelectionReason;
        this.e = trackSelectionData;
        this.f = mediaStartTimeMs;
        this.g = mediaEndTimeMs;
    }
}
