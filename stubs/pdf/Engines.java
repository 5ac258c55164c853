// Stand-in for BC-FIPS's digest engine providers: the digest a DRBG domain names, from bcprov.
package pdf;

import java.util.HashMap;
import java.util.Map;
import org.bouncycastle.jcajce.provider.util.DigestFactory;

public final class Engines {
    /** Factories of digests registered for domains, for DRBGs not made by name. */
    public static final Map<Domain, Factory> REGISTRY = new HashMap<>();

    public static BlockEngine create(Domain domain) {
        return new BlockEngine(DigestFactory.getDigest(domain.name));
    }
}
