// Stand-in for BouncyCastle's ASN1EncodableVector (the code names the renamed class A2.f_2): a is add.
package A2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

public class f_2 extends ASN1EncodableVector {
    public final void a(ASN1Encodable element) {
        add(element);
    }
}
