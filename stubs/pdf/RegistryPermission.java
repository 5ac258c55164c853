// Stand-in for BC-FIPS's CryptoServicesPermission, handed on to bcprov's.
package pdf;

import org.bouncycastle.crypto.CryptoServicesPermission;

public final class RegistryPermission extends CryptoServicesPermission {
    public RegistryPermission(String name) {
        super(name);
    }
}
