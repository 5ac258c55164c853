// Stand-in for BC-FIPS's AsymmetricDSAPublicKey: a DSA public key, its encoded integer.
package pdf;

public class DsaKeyParams extends KeyParams {
    public DsaKeyParams(LegacyAlgorithm algorithm, byte[] encoded) {
        super(algorithm, encoded);
    }
}
