// Stand-in for BouncyCastle's Base64: its shared coder.
package pdf;

public abstract class Base64Codec {
    public static final Base64Decoder DECODER = new Base64Decoder();
}
