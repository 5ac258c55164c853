// Stand-in for BC-FIPS's SecureHash digest providers: makes a new digest of the variant at the given
// index of DigestType.
package pdf;

import java.util.function.Supplier;
import org.bouncycastle.crypto.Digest;

public final class LegacyDigestProvider implements Supplier<Digest> {
    public final LegacyAlgorithm algorithm;
    private final int kind;

    public LegacyDigestProvider(LegacyAlgorithm algorithm, int kind) {
        this.algorithm = algorithm;
        this.kind = kind;
    }

    @Override
    public Digest get() {
        return DigestType.values()[this.kind].createDigest();
    }
}
