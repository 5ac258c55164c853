// Stand-in for BouncyCastle's ASN1ObjectIdentifier, with its dotted form as a field.
package pdf;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ObjectId extends ASN1ObjectIdentifier {
    public final String id;

    public ObjectId(String id) {
        super(id);
        this.id = id;
    }
}
