// Stand-in for BouncyCastle's Base64Encoder: decoding, which skips white space.
package pdf;

import java.io.IOException;
import java.io.OutputStream;
import org.bouncycastle.util.encoders.Base64Encoder;

public class Base64Decoder extends Base64Encoder {
    public final int decode(OutputStream out, byte[] data, int length) throws IOException {
        return decode(data, 0, length, out);
    }
}
