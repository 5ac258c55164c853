// Stand-in for the Lenovo/ZUI OAID service's AIDL interface (descriptor
// org.repackage.com.zui.deviceidservice.IDeviceidInterface; not in any registry): the bound service.
package deviceidservice;

import android.os.IInterface;

/**
 * Declares none of the service's calls, unlike the AIDL interface.
 */
public interface DeviceIdInterface extends IInterface {
}
