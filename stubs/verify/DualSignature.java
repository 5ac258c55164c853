// Stand-in for BouncyCastle's raw-signature verifier (org.bouncycastle.operator.jcajce), renamed: a
// signature verified together with a raw one over the same data.
package verify;

import java.security.Signature;

import signing.VerifierWrapper;

public final class DualSignature extends VerifierWrapper {
    public final Signature rawSignature;

    public DualSignature(Signature signature, Signature rawSignature) {
        super(signature);
        this.rawSignature = rawSignature;
    }
}
