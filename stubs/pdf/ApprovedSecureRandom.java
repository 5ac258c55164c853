// Stand-in for BC-FIPS's FipsSecureRandom: a random backed by an approved DRBG, which approved-only
// mode accepts as the default random.
package pdf;

import java.security.SecureRandom;

public final class ApprovedSecureRandom extends SecureRandom {
    private final SecureRandom drbg;

    public ApprovedSecureRandom(SecureRandom drbg) {
        this.drbg = drbg;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        this.drbg.nextBytes(bytes);
    }

    @Override
    public void setSeed(byte[] seed) {
        if (this.drbg != null) {
            this.drbg.setSeed(seed);
        }
    }

    @Override
    public byte[] generateSeed(int numBytes) {
        return this.drbg.generateSeed(numBytes);
    }
}
