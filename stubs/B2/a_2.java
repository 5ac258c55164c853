// Stand-in for BouncyCastle's BCObjectIdentifiers (the code names the renamed interface B2.a_2): the
// identifiers under the BouncyCastle arc 1.3.6.1.4.1.22554, taken from bcprov.
package B2;

import A2.n_2;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

public interface a_2 {
    n_2 a = new n_2(BCObjectIdentifiers.sphincs256.getId());
    n_2 m = new n_2(BCObjectIdentifiers.xmss.getId());
    n_2 w = new n_2(BCObjectIdentifiers.xmss_mt.getId());
    n_2 d = new n_2(BCObjectIdentifiers.qTESLA.getId());
    n_2 x = new n_2(BCObjectIdentifiers.sphincsPlus.getId());
    n_2 y = new n_2(BCObjectIdentifiers.newHope.getId());
}
