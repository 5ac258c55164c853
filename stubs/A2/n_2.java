// Stand-in for BouncyCastle's ASN1ObjectIdentifier (the code names the renamed class A2.n_2): an object
// identifier in dotted form, such as "1.3.6.1.4.1.8301.3.1.3.4.1", encoded by bcprov.
package A2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class n_2 extends ASN1ObjectIdentifier implements r_2 {
    public n_2(String id) {
        super(id);
    }

    /**
     * The identifier one arc below parent.
     */
    public n_2(n_2 parent, String branch) {
        super(parent.getId() + "." + branch);
    }
}
