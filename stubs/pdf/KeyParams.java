// Stand-in for BC-FIPS's AsymmetricPublicKey: a public key's algorithm and encoding.
package pdf;

public abstract class KeyParams {
    public final LegacyAlgorithm algorithm;
    public final byte[] encoded;

    protected KeyParams(LegacyAlgorithm algorithm, byte[] encoded) {
        this.algorithm = algorithm;
        this.encoded = encoded;
    }
}
