// Stand-in for BouncyCastle's BERTaggedObject (org.bouncycastle.asn1), renamed: a tagged value read
// with an indefinite length.
package app.docx.writer;

import org.bouncycastle.asn1.BERTaggedObject;

public final class IndefiniteTagged extends TaggedObjectBase {
    public IndefiniteTagged(boolean explicit, int tagNo, EncodedObject object) {
        super(new BERTaggedObject(explicit, tagNo, object.value));
    }
}
