// Stand-in for BouncyCastle's Mac as an HMAC DRBG takes it.
package pdf;

import org.bouncycastle.crypto.Mac;

public interface StreamEngine extends Mac {
}
