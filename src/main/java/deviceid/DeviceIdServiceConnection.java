/*
 * Fills a shared DeviceIdHolder with a device-id service once the system binds it. On connect, the
 * holder's service field gets either the in-process implementation or a proxy that wraps the
 * remote binder. On disconnect the field is set back to null, so readers must treat null as "not
 * connected".
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.DeviceIdConstants;
import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

public final class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder deviceIdHolder) {
        this.holder = deviceIdHolder;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdHolder deviceIdHolder = this.holder;
        int transactionCode = DeviceIdConstants.TRANSACTION_CODE;
        DeviceIdInterface service;
        // A null binder leaves the holder without a service, the same state as after a disconnect.
        if (iBinder == null) {
            service = null;
        } else {
            // Use the local implementation when the binder lives in this process, else wrap it in a proxy
            IInterface localInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (localInterface != null && localInterface instanceof DeviceIdInterface) {
                service = (DeviceIdInterface) localInterface;
            } else {
                // The proxy is built empty, so its remote binder is assigned before the holder can
                // expose it.
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        deviceIdHolder.service = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.holder.service = null;
    }
}
