// Stand-in for BouncyCastle's ASN1Object (the code names the renamed class A2.l_2): a structure that
// gives its ASN.1 form through d(), BC's toASN1Primitive.
package A2;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public abstract class l_2 extends ASN1Object {
    public abstract r_2 d();

    @Override
    public ASN1Primitive toASN1Primitive() {
        return d().toASN1Primitive();
    }
}
