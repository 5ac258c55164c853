/*
 * Mutable holder that shares one context, device-id service and service connection by reference.
 */
package deviceid;

import android.content.Context;

import deviceidservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public Context context;
    public DeviceIdInterface service;
    public DeviceIdServiceConnection connection;
}
