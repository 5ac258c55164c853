// Stand-in for BC-FIPS's CryptoServicesRegistrar: the default random, the permission needed to set it,
// and whether only approved algorithms may run.
package pdf;

import java.security.SecureRandom;
import org.bouncycastle.crypto.CryptoServicesPermission;

public abstract class CryptoRegistry {
    public static final RegistryPermission PERMISSION = new RegistryPermission(CryptoServicesPermission.DEFAULT_RANDOM);
    /**
     * Set directly, with no permission check, unlike BC-FIPS's setter.
     */
    public static SecureRandom defaultRandom;

    public static boolean isApprovedOnlyMode() {
        return Platform.isApprovedOnly();
    }
}
