// Stand-in for BouncyCastle's ASN1Encodable (org.bouncycastle.asn1), renamed: an object the stream
// parser read, either a loaded value (held as the BouncyCastle primitive) or a parser for one.
package app.docx.writer;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

public class EncodedObject {
    /**
     * The value; null for a parser that has not loaded it.
     */
    public final ASN1Primitive value;

    public EncodedObject(ASN1Primitive value) {
        this.value = value;
    }

    /**
     * The loaded value: this object, or what a parser reads in full.
     */
    public EncodedObject toPrimitive() throws IOException {
        // A load failure reaches the caller as IOException here, whereas BouncyCastle parsers'
        // toASN1Primitive rethrow it as an unchecked exception.
        return this instanceof ObjectParser ? ((ObjectParser) this).load() : this;
    }
}
