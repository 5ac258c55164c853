// Stand-in for the constants of the Lenovo/ZUI OAID service's AIDL stub (not in any registry; the code
// names the obfuscated class deviceidservice.DeviceIdConstants).
package deviceidservice;

import android.os.IBinder;

public final class DeviceIdConstants {
    /** The binder transaction of the service's first call. */
    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

    private DeviceIdConstants() {
    }
}
