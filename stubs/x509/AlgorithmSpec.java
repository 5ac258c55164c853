// Stand-in for BouncyCastle's AlgorithmIdentifier (org.bouncycastle.asn1.x509), renamed: an
// algorithm and its optional parameters.
package x509;

import asn1.AlgorithmId;
import asn1.AlgorithmParams;

public final class AlgorithmSpec {
    public final AlgorithmId algorithm;
    public final AlgorithmParams parameters;

    public AlgorithmSpec(AlgorithmId algorithm) {
        this(algorithm, null);
    }

    public AlgorithmSpec(AlgorithmId algorithm, AlgorithmParams parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }
}
