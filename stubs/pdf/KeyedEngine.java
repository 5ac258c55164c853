// Stand-in for BouncyCastle's HMacSP800DRBG.
package pdf;

import org.bouncycastle.crypto.prng.drbg.HMacSP800DRBG;

public final class KeyedEngine extends HMacSP800DRBG {
    public KeyedEngine(StreamEngine mac, int securityStrength, CipherMode entropy, byte[] personalization, byte[] nonce) {
        super(mac, securityStrength, entropy, personalization, nonce);
    }
}
