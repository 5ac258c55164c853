// Stand-in for BouncyCastle's DLTaggedObject and DERTaggedObject (org.bouncycastle.asn1), renamed:
// a tagged value read with a definite length; kind 1 is the DL form, any other the DER form.
package app.docx.writer;

import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DLTaggedObject;

public final class ExplicitTagged extends TaggedObjectBase {
    public ExplicitTagged(boolean explicit, int tagNo, EncodedObject object, int kind) {
        super(kind == 1 ? new DLTaggedObject(explicit, tagNo, object.value) : new DERTaggedObject(explicit, tagNo, object.value));
    }
}
