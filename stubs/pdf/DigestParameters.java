// Stand-in for BC-FIPS's SecureHash.Parameters: a digest outside the approved list.
package pdf;

public class DigestParameters {
    public final LegacyAlgorithm algorithm;

    public DigestParameters(String name, DigestType type) {
        this.algorithm = new LegacyAlgorithm(name, type);
    }
}
