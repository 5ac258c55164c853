// Stand-in for BouncyCastle's JcaContentVerifierProviderBuilder verifier (org.bouncycastle.operator.jcajce),
// renamed: a signature set up for verifying. As the name generator it holds the digest and
// encryption algorithm names by identifier instead.
package signing;

import java.security.Signature;
import java.util.HashMap;

public class VerifierWrapper {
    public HashMap digestNames = new HashMap();
    public HashMap encryptionNames = new HashMap();
    public final Signature signature;

    public VerifierWrapper(Signature signature) {
        this.signature = signature;
    }
}
