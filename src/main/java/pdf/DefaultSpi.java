/*
 * A service-provider engine that forwards seeding, random bytes and seed generation to one DRBG
 * SecureRandom, made once for each instance.
 */
package pdf;

import java.security.SecureRandom;
import java.security.SecureRandomSpi;

/**
 * Generator that draws on the platform's DRBG (NIST SP 800-90A) SecureRandom.
 */
public final class DefaultSpi extends SecureRandomSpi {
    private final SecureRandom random;

    public DefaultSpi() {
        try {
            this.random = SecureRandom.getInstance("DRBG");
        } catch (java.security.NoSuchAlgorithmException e) {
            // On a platform without DRBG, construction fails with an unchecked exception instead
            // of the checked one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void engineSetSeed(byte[] seed) {
        // The seed goes to the same SecureRandom that later supplies engineNextBytes.
        this.random.setSeed(seed);
    }

    @Override
    protected void engineNextBytes(byte[] bytes) {
        this.random.nextBytes(bytes);
    }

    @Override
    protected byte[] engineGenerateSeed(int length) {
        return this.random.generateSeed(length);
    }
}
