// Stand-in for BouncyCastle's ASN1Primitive (the code names the renamed type A2.r_2): the primitives
// below are bcprov's own, so this is the interface they share here.
package A2;

import org.bouncycastle.asn1.ASN1Encodable;

public interface r_2 extends ASN1Encodable {
}
