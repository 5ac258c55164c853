// Stand-in for BouncyCastle's x509 AlgorithmIdentifier (the code names the renamed class b3.a_2): j is
// getInstance.
package b3;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class a_2 extends AlgorithmIdentifier {
    public a_2(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        super(algorithm, parameters);
    }

    public static a_2 j(Object obj) {
        if (obj == null || obj instanceof a_2) {
            return (a_2) obj;
        }
        // An AlgorithmIdentifier that is not an a_2 comes back as a new a_2 copy, whereas
        // AlgorithmIdentifier.getInstance returns that object itself.
        AlgorithmIdentifier id = AlgorithmIdentifier.getInstance(obj);
        return new a_2(id.getAlgorithm(), id.getParameters());
    }
}
