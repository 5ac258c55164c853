// Stand-in for BC-FIPS's FipsDRBG.Builder: builds a Hash DRBG over the algorithm's digest with bcprov's
// SP800SecureRandomBuilder.
package pdf;

import java.security.SecureRandom;
import org.bouncycastle.crypto.prng.EntropySourceProvider;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

public final class DrbgBuilder {
    private final FipsAlgorithm algorithm;
    private final EntropySourceProvider entropy;

    /**
     * The random, when given, is the entropy source instead of entropy.
     */
    public DrbgBuilder(FipsAlgorithm algorithm, SecureRandom random, EntropySourceProvider entropy) {
        this.algorithm = algorithm;
        this.entropy = random != null ? new EntropyAdapter(random) : entropy;
    }

    public SecureRandom build(boolean predictionResistant, byte[] nonce, byte[] personalization) {
        SP800SecureRandomBuilder builder = new SP800SecureRandomBuilder(this.entropy).setPersonalizationString(personalization);
        FipsDigestType type = (FipsDigestType) this.algorithm.type;
        return new ApprovedSecureRandom(builder.buildHash(type.createDigest(), nonce, predictionResistant));
    }
}
