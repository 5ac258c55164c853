// Stand-in for BouncyCastle's ASN1Exception (org.bouncycastle.asn1), whose constructors bcprov keeps
// to its package: a malformed BER or DER encoding.
package app.docx.writer;

import java.io.IOException;

public class EncodingException extends IOException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
