// Stand-in for BouncyCastle's BEROctetStringParser and DEROctetStringParser (org.bouncycastle.asn1),
// renamed: an OCTET STRING read either from a parser of its pieces (constructed) or from its
// definite-length contents stream.
package app.docx.writer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1OctetString;

public final class OctetStringObjectParser extends EncodedObject implements ObjectParser {
    public DocumentPartWriter parser;
    public DefiniteStream stream;

    public OctetStringObjectParser() {
        super(null);
    }

    public OctetStringObjectParser(DocumentPartWriter parser) {
        super(null);
        this.parser = parser;
    }

    /**
     * A constructed string is the pieces joined in order; each piece must be an OCTET STRING.
     */
    @Override
    public EncodedObject load() throws IOException {
        if (this.stream != null) {
            return new OctetStringObject(this.stream.toByteArray());
        }
        ByteArrayOutputStream octets = new ByteArrayOutputStream();
        for (EncodedObject piece = this.parser.readObject(); piece != null; piece = this.parser.readObject()) {
            EncodedObject loaded = piece.toPrimitive();
            if (!(loaded.value instanceof ASN1OctetString)) {
                throw new EncodingException("unknown object encountered in constructed OCTET STRING");
            }
            octets.write(((ASN1OctetString) loaded.value).getOctets());
        }
        // The joined pieces become a DEROctetString here, where BEROctetStringParser gives a
        // BEROctetString.
        return new OctetStringObject(octets.toByteArray());
    }
}
