// Stand-in for BouncyCastle's ASN1OctetString (the code names the renamed class A2.o_2): x is
// getOctets. It builds on bcprov's DER octet string, as every octet string here is written in DER.
package A2;

import org.bouncycastle.asn1.DEROctetString;

public abstract class o_2 extends DEROctetString implements r_2 {
    public o_2(byte[] octets) {
        super(octets);
    }

    public final byte[] x() {
        return getOctets();
    }
}
