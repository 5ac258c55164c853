// Stand-in for BC-FIPS's FipsSHS.Parameters: an approved digest.
package pdf;

public class FipsDigestParameters extends FipsParameters {
    public FipsDigestParameters(String name, FipsDigestType type) {
        super(new FipsAlgorithm(name, type));
    }
}
