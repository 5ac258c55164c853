// Stand-in for BC-FIPS's GeneralAlgorithm (the Algorithm interface's getName): an algorithm's name and
// the variant it stands for; FipsAlgorithm marks the approved ones.
package pdf;

public class LegacyAlgorithm {
    public final String name;
    public final Enum<?> type;

    public LegacyAlgorithm(String name, Enum<?> type) {
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }
}
