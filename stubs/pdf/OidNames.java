// Stand-in for BouncyCastle's DefaultAlgorithmNameFinder: names of the public key algorithm identifiers.
package pdf;

import java.util.HashMap;
import java.util.Map;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public class OidNames {
    public static final Map<ASN1ObjectIdentifier, String> NAMES = new HashMap<>();

    static {
        // Only these three, where DefaultAlgorithmNameFinder names many more.
        NAMES.put(PKCSObjectIdentifiers.rsaEncryption, "RSA");
        NAMES.put(X9ObjectIdentifiers.id_dsa, "DSA");
        NAMES.put(X9ObjectIdentifiers.id_ecPublicKey, "ECDSA");
    }
}
