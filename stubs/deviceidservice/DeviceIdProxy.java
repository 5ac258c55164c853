// Stand-in for the Lenovo/ZUI OAID service's AIDL proxy (not in any registry; the code names the
// obfuscated class deviceidservice.DeviceIdProxy): the service in another process, through its binder.
package deviceidservice;

import android.os.IBinder;

public class DeviceIdProxy implements DeviceIdInterface {
    /**
     * Public and set by the caller, unlike a generated AIDL proxy's private binder, which its
     * constructor sets.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
