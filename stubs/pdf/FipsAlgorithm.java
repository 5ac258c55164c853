// Stand-in for BC-FIPS's FipsAlgorithm: an algorithm that approved-only mode allows.
package pdf;

public class FipsAlgorithm extends LegacyAlgorithm {
    public FipsAlgorithm(String name, Enum<?> type) {
        super(name, type);
    }
}
