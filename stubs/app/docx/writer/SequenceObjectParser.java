// Stand-in for BouncyCastle's BERSequenceParser and DLSequenceParser (org.bouncycastle.asn1),
// renamed: a SEQUENCE loaded through its parser; kind 0 has an indefinite length, 1 a definite one.
package app.docx.writer;

import java.io.IOException;

public final class SequenceObjectParser extends EncodedObject implements ObjectParser {
    public final int kind;
    public DocumentPartWriter parser;

    public SequenceObjectParser(int kind) {
        super(null);
        this.kind = kind;
    }

    @Override
    public EncodedObject load() throws IOException {
        ObjectVector elements = this.parser.readVector();
        return this.kind == 0 ? new IndefiniteSequence(elements) : new DefiniteSequence(elements);
    }
}
