// Stand-in for BouncyCastle's InMemoryRepresentable (org.bouncycastle.asn1), renamed: a parser that
// can read the rest of its object into memory.
package app.docx.writer;

import java.io.IOException;

public interface ObjectParser {
    EncodedObject load() throws IOException;
}
