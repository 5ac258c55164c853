// Stand-in for BouncyCastle's BERSetParser and DLSetParser (org.bouncycastle.asn1), renamed: a SET
// loaded through its parser; kind 0 has an indefinite length, 1 a definite one.
package app.docx.writer;

import java.io.IOException;

import org.bouncycastle.asn1.BERSet;
import org.bouncycastle.asn1.DLSet;

public final class SetObjectParser extends EncodedObject implements ObjectParser {
    public final int kind;
    public DocumentPartWriter parser;

    public SetObjectParser(int kind) {
        super(null);
        this.kind = kind;
    }

    @Override
    public EncodedObject load() throws IOException {
        ObjectVector elements = this.parser.readVector();
        return new EncodedObject(this.kind == 0 ? new BERSet(elements.toVector()) : new DLSet(elements.toVector()));
    }
}
