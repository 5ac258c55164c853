// Stand-in for BC-FIPS's FipsParameters: the parameters of an approved algorithm.
package pdf;

public class FipsParameters {
    public final FipsAlgorithm algorithm;

    public FipsParameters(FipsAlgorithm algorithm) {
        this.algorithm = algorithm;
    }
}
