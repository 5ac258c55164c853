// Stand-in for BouncyCastle's DERSequence: a SEQUENCE of the vector's elements, encoded by bcprov.
package pdf;

import org.bouncycastle.asn1.DERSequence;

public class Asn1Sequence extends DERSequence {
    public Asn1Sequence(Asn1Vector elements, int kind) {
        // kind is ignored.
        super(elements);
    }
}
