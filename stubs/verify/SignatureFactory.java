// Stand-in for BouncyCastle's OperatorHelper (org.bouncycastle.operator.jcajce), renamed.
package verify;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

import jca.JcaHelper;
import x509.AlgorithmSpec;

public class SignatureFactory {
    public JcaHelper helper = new JcaHelper();

    /**
     * An RSA signature over a digest made elsewhere, for RSA signature algorithms; null for other
     * algorithms or when the provider has none.
     */
    public static Signature createRawSignature(SignatureFactory factory, AlgorithmSpec spec, PublicKey key) {
        if (!"RSA".equals(key.getAlgorithm())) {
            return null;
        }
        try {
            // Ignores spec and helper; BouncyCastle names it from spec, through the helper's
            // provider.
            Signature raw = Signature.getInstance("NONEwithRSA");
            raw.initVerify(key);
            return raw;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
