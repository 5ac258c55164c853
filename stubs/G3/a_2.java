// Stand-in for BouncyCastle's Rainbow Layer (pqc.crypto.rainbow, which bcprov 1.87 no longer has; the
// code names the renamed class G3.a_2): the coefficients of one layer of the central map, alpha, beta,
// gamma and eta.
package G3;

public class a_2 {
    public short[][][] d_3;
    public short[][][] e;
    public short[][] f;
    public short[] g;
}
