// Stand-in for BouncyCastle's ASN1Integer: the two's-complement bytes of an INTEGER, encoded by bcprov.
package pdf;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public class Asn1Integer extends ASN1Object {
    public byte[] bytes;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(this.bytes);
    }
}
