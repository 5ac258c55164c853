// Stand-in for BC-FIPS's provider start-up: makes sure the BouncyCastle provider is installed.
package pdf;

import java.security.Security;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class Providers {
    public static void ensureInitialized() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
