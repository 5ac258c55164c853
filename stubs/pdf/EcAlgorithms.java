// Stand-in for BC-FIPS's FipsEC: its algorithm.
package pdf;

public abstract class EcAlgorithms {
    public static final FipsAlgorithm ECDSA = new FipsAlgorithm("ECDSA", null);
}
