// Stand-in for BouncyCastle's PKCSObjectIdentifiers (org.bouncycastle.asn1.pkcs), renamed: the
// encryption algorithm identifiers used here.
package cmsalg;

import asn1.AlgorithmId;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class EncryptionOids {
    public static final AlgorithmId DES_EDE3_CBC = new AlgorithmId(PKCSObjectIdentifiers.des_EDE3_CBC.getId());

    private EncryptionOids() {
    }
}
