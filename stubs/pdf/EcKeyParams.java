// Stand-in for BC-FIPS's AsymmetricECPublicKey: an EC public key, its encoded point.
package pdf;

public class EcKeyParams extends KeyParams {
    public EcKeyParams(LegacyAlgorithm algorithm, byte[] encoded) {
        super(algorithm, encoded);
    }
}
