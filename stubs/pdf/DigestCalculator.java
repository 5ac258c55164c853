// Stand-in for BC-FIPS's OutputDigestCalculator: digests bytes with a new digest from its provider.
package pdf;

import java.util.function.Supplier;
import org.bouncycastle.crypto.Digest;

public final class DigestCalculator {
    public final Object parameters;
    private final Supplier<Digest> provider;

    /**
     * key is ignored.
     */
    public DigestCalculator(Object parameters, Object key, Supplier<Digest> provider) {
        this.parameters = parameters;
        this.provider = provider;
    }

    public byte[] digest(byte[] input, int length) {
        Digest digest = this.provider.get();
        digest.update(input, 0, length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
