/*
 * Mutable values that a PermissionCallback copies when it is built.
 */
package B;

/**
 * Builds a media format (PermissionCallback): k the sample MIME type, o the subsample time offset.
 */
public final class U_2 {
    public String k;
    public long o = Long.MAX_VALUE;
}
