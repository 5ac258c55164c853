// Stand-in for BC-FIPS's ContinuousTestingPseudoRNG: a DRBG with its primary additional input.
package pdf;

import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

public final class CipherSetup {
    public final SP80090DRBG drbg;
    public final byte[] primaryAdditionalInput;

    public CipherSetup(SP80090DRBG drbg, byte[] primaryAdditionalInput) {
        this.drbg = drbg;
        this.primaryAdditionalInput = primaryAdditionalInput;
    }
}
