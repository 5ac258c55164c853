// Stand-in for BouncyCastle's EntropySource: where a DRBG takes its entropy from.
package pdf;

import org.bouncycastle.crypto.prng.EntropySource;

public interface CipherMode extends EntropySource {
}
