// Stand-in for BC-FIPS's FipsDSA: its algorithm.
package pdf;

public abstract class DsaAlgorithms {
    public static final FipsAlgorithm DSA = new FipsAlgorithm("DSA", null);
}
