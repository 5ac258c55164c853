// Stand-in for BouncyCastle's BERTaggedObjectParser (org.bouncycastle.asn1), renamed: a
// context-specific tagged object, loaded through its parser.
package app.docx.writer;

import java.io.IOException;

public final class TaggedParser extends EncodedObject implements ObjectParser {
    public final boolean constructed;
    public final int tagNo;
    public final DocumentPartWriter parser;

    public TaggedParser(boolean constructed, int tagNo, DocumentPartWriter parser) {
        super(null);
        this.constructed = constructed;
        this.tagNo = tagNo;
        this.parser = parser;
    }

    @Override
    public EncodedObject load() throws IOException {
        return this.parser.readTaggedObject(this.tagNo, this.constructed);
    }
}
