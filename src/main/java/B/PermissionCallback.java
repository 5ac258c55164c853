/*
 * Holds a media format's values read from a U_2 builder, and a() turns them back into a fresh
 * builder so a format can be copied with changes.
 */
package B;

/**
 * A media format: the MIME type of its samples and p, the offset added to the times of its
 * subsamples (Long.MAX_VALUE when subsample times are relative to their sample).
 */
public final class PermissionCallback {
    public final String sampleMimeType;
    public final long p;

    public PermissionCallback(U_2 builder) {
        this.sampleMimeType = builder.k;
        this.p = builder.o;
    }

    /** A builder holding this format's values. */
    public U_2 a() {
        U_2 builder = new U_2();
        builder.k = sampleMimeType;
        builder.o = p;
        return builder;
    }
}
