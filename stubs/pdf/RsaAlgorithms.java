// Stand-in for BC-FIPS's FipsRSA: its algorithm.
package pdf;

public abstract class RsaAlgorithms {
    public static final FipsAlgorithm RSA = new FipsAlgorithm("RSA", null);
}
