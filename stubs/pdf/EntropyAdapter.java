// Stand-in for BC-FIPS's BasicEntropySourceProvider: entropy taken from a SecureRandom, with
// prediction resistance.
package pdf;

import java.security.SecureRandom;
import org.bouncycastle.crypto.prng.BasicEntropySourceProvider;

public final class EntropyAdapter extends BasicEntropySourceProvider {
    public EntropyAdapter(SecureRandom random) {
        super(random, true);
    }
}
