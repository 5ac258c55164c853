// Stand-in for BouncyCastle's SubjectPublicKeyInfo: the key's algorithm and its public key bits, read
// with bcprov.
package pdf;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PublicKeyInfo {
    public final AlgorithmId algorithm;
    public final BitString publicKey;

    public PublicKeyInfo(SubjectPublicKeyInfo info) {
        this.algorithm = new AlgorithmId(new ObjectId(info.getAlgorithm().getAlgorithm().getId()));
        this.publicKey = new BitString(info.getPublicKeyData().getBytes());
    }
}
