// Stand-in for BouncyCastle's BERApplicationSpecificParser (org.bouncycastle.asn1), renamed: an
// application-class object with an indefinite length, loaded through its parser.
package app.docx.writer;

import java.io.IOException;

import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERTaggedObject;
import org.bouncycastle.asn1.BERTags;

public final class ApplicationObjectParser extends EncodedObject implements ObjectParser {
    public final int tagNo;
    public final DocumentPartWriter parser;

    public ApplicationObjectParser(int tagNo, DocumentPartWriter parser) {
        super(null);
        this.tagNo = tagNo;
        this.parser = parser;
    }

    /**
     * One element is tagged explicitly; any other count is tagged as an implicit SEQUENCE.
     */
    @Override
    public EncodedObject load() throws IOException {
        ObjectVector elements = this.parser.readVector();
        return new EncodedObject(elements.size == 1
                ? new BERTaggedObject(true, BERTags.APPLICATION, this.tagNo, elements.get(0).value)
                : new BERTaggedObject(false, BERTags.APPLICATION, this.tagNo, new BERSequence(elements.toVector())));
    }
}
