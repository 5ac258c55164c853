/*
 * Reads the system property once, when the class loads. Boolean.getBoolean is true only for the
 * value "true" in any letter case, and later changes to the property are not seen.
 */
package pdf;

/**
 * How the crypto code was configured at start.
 */
public abstract class Platform {
    private static final boolean APPROVED_ONLY = Boolean.getBoolean("org.bouncycastle.fips.approved_only");

    /**
     * True when only approved algorithms may run.
     */
    public static boolean isApprovedOnly() {
        return APPROVED_ONLY;
    }
}
