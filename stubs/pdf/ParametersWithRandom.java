// Stand-in for BouncyCastle's ParametersWithRandom: cipher parameters together with the source of
// randomness an encryption uses, which the renamed code reads as the field random.
package pdf;

import java.security.SecureRandom;

public final class ParametersWithRandom extends org.bouncycastle.crypto.params.ParametersWithRandom implements CipherParameters {
    public final SecureRandom random;

    public ParametersWithRandom(CipherParameters parameters, SecureRandom random) {
        super(parameters, random);
        this.random = random;
    }
}
