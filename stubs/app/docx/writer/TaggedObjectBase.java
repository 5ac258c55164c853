// Stand-in for BouncyCastle's ASN1TaggedObject (org.bouncycastle.asn1), renamed: a context-specific
// tagged value.
package app.docx.writer;

import org.bouncycastle.asn1.ASN1TaggedObject;

public abstract class TaggedObjectBase extends EncodedObject {
    public TaggedObjectBase(ASN1TaggedObject value) {
        super(value);
    }
}
