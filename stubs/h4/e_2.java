// Stand-in for BouncyCastle's RainbowUtil (pqc.crypto.rainbow.util, which bcprov 1.87 no longer has;
// the code names the renamed class h4.e_2): the convertArray overloads, which keep the low byte of each
// coefficient.
package h4;

public abstract class e_2 {
    public static byte[] l(short[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) in[i];
        }
        return out;
    }

    public static byte[][] n(short[][] in) {
        byte[][] out = new byte[in.length][];
        for (int i = 0; i < in.length; i++) {
            out[i] = l(in[i]);
        }
        return out;
    }

    public static byte[][][] p(short[][][] in) {
        byte[][][] out = new byte[in.length][][];
        for (int i = 0; i < in.length; i++) {
            out[i] = n(in[i]);
        }
        return out;
    }
}
