// Stand-in for the stark framework's DeviceCheckUtil (stark.common.basic, not in any registry): tells a
// user's device from an emulator by the build properties.
package stark.common.basic.device;

import android.os.Build;

public final class DeviceCheckUtil {
    private DeviceCheckUtil() {
    }

    /** False on an emulator image (generic fingerprint, goldfish or ranchu hardware, SDK model). */
    public static boolean isRealUserDevice() {
        return !(Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for"));
    }
}
