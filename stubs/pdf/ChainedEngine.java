// Stand-in for BouncyCastle's HashSP800DRBG, made empty and given its digest and inputs by init;
// hands on to bcprov's.
package pdf;

import org.bouncycastle.crypto.prng.drbg.HashSP800DRBG;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

public final class ChainedEngine implements SP80090DRBG {
    private SP80090DRBG drbg;

    public void init(BlockEngine digest, int securityStrength, CipherMode entropy, byte[] personalization, byte[] nonce) {
        this.drbg = new HashSP800DRBG(digest, securityStrength, entropy, personalization, nonce);
    }

    @Override
    public int getBlockSize() {
        return this.drbg.getBlockSize();
    }

    @Override
    public int generate(byte[] output, byte[] additionalInput, boolean predictionResistant) {
        return this.drbg.generate(output, additionalInput, predictionResistant);
    }

    @Override
    public void reseed(byte[] additionalInput) {
        this.drbg.reseed(additionalInput);
    }
}
