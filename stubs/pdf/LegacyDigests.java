// Stand-in for BC-FIPS's SecureHash: the digests outside the approved list.
package pdf;

public abstract class LegacyDigests {
    public static final DigestParameters MD5 = new DigestParameters("MD5", DigestType.MD5);
}
