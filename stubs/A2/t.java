// Stand-in for BouncyCastle's ASN1Sequence (the code names the renamed class A2.t): w is getInstance,
// x is getObjectAt. A sequence that bcprov parsed has its elements turned into the types here.
package A2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public abstract class t extends DERSequence implements r_2 {
    public t(f_2 elements) {
        super(elements);
    }

    public static t w(Object obj) {
        if (obj == null || obj instanceof t) {
            return (t) obj;
        }
        // Unlike bcprov's getInstance, which returns a sequence it is given unchanged, this builds
        // a new copy; elements such as sets or tagged objects keep bcprov's classes.
        return (t) of(ASN1Sequence.getInstance(obj));
    }

    public final ASN1Encodable x(int index) {
        return getObjectAt(index);
    }

    private static ASN1Encodable of(ASN1Encodable element) {
        if (element instanceof r_2) {
            return element;
        } else if (element instanceof ASN1Integer) {
            return new k_2(((ASN1Integer) element).getValue());
        } else if (element instanceof ASN1OctetString) {
            return new X_2(((ASN1OctetString) element).getOctets());
        } else if (element instanceof ASN1ObjectIdentifier) {
            return new n_2(((ASN1ObjectIdentifier) element).getId());
        } else if (element instanceof ASN1Sequence) {
            f_2 elements = new f_2();
            for (ASN1Encodable e : (ASN1Sequence) element) {
                elements.a(of(e));
            }
            return new a0_2(elements);
        }
        return element;
    }
}
