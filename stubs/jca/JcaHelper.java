// Stand-in for BouncyCastle's JcaJceHelper (org.bouncycastle.jcajce.util), renamed: makes JCA
// objects through the default providers.
package jca;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.util.DefaultJcaJceHelper;
import org.bouncycastle.jcajce.util.JcaJceHelper;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;
import x509.AlgorithmSpec;

public class JcaHelper {
    private final JcaJceHelper helper = new DefaultJcaJceHelper();

    public AlgorithmParameters createAlgorithmParameters(String name)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        return this.helper.createAlgorithmParameters(name);
    }

    public Cipher createCipher(String name) throws GeneralSecurityException {
        return this.helper.createCipher(name);
    }

    /**
     * The signature named for the algorithm's identifier, such as SHA256WITHRSA.
     */
    public Signature createSignature(AlgorithmSpec spec) throws GeneralSecurityException {
        String name = new DefaultAlgorithmNameFinder().getAlgorithmName(new ASN1ObjectIdentifier(spec.algorithm.id));
        return this.helper.createSignature(name);
    }
}
