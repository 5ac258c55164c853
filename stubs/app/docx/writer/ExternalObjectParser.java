// Stand-in for BouncyCastle's DERExternalParser (org.bouncycastle.asn1), renamed: an EXTERNAL loaded
// through its parser.
package app.docx.writer;

import java.io.IOException;

import org.bouncycastle.asn1.DLExternal;

public final class ExternalObjectParser extends EncodedObject implements ObjectParser {
    public final DocumentPartWriter parser;

    public ExternalObjectParser(DocumentPartWriter parser) {
        super(null);
        this.parser = parser;
    }

    @Override
    public EncodedObject load() throws IOException {
        try {
            return new EncodedObject(new DLExternal(this.parser.readVector().toVector()));
        } catch (IllegalArgumentException e) {
            throw new EncodingException(e.getMessage(), e);
        }
    }
}
