// Stand-in for BC-FIPS's FipsSHS: the approved digests, with a registry by name.
package pdf;

import java.util.HashMap;

public abstract class FipsDigests {
    public static final FipsDigestParameters SHA1 = new FipsDigestParameters("SHA-1", FipsDigestType.SHA1);
    public static final FipsDigestParameters SHA224 = new FipsDigestParameters("SHA-224", FipsDigestType.SHA224);
    public static final FipsDigestParameters SHA256 = new FipsDigestParameters("SHA-256", FipsDigestType.SHA256);
    public static final FipsDigestParameters SHA384 = new FipsDigestParameters("SHA-384", FipsDigestType.SHA384);
    public static final FipsDigestParameters SHA512 = new FipsDigestParameters("SHA-512", FipsDigestType.SHA512);
    public static final HashMap<String, FipsDigestParameters> REGISTRY = new HashMap<>();

    static {
        // Registers only these five, so the SHA-512/t and SHA3 variants that BC-FIPS's FipsSHS
        // defines get no parameters here.
        for (FipsDigestParameters parameters : new FipsDigestParameters[] {SHA1, SHA224, SHA256, SHA384, SHA512}) {
            REGISTRY.put(parameters.algorithm.name, parameters);
        }
    }
}
