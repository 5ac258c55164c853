// Stand-in for AndroidUtilCode's RomUtils (utilcodex is an AAR no registry here serves): the ROMs' brand
// names, the brand check, the ROM version read from a system property, and the cached RomInfo bean.
package com.blankj.utilcode.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class RomUtils {
    public static final String[] ROM_HUAWEI = {"huawei"};
    public static final String[] ROM_VIVO = {"vivo"};
    public static final String[] ROM_XIAOMI = {"xiaomi"};
    public static final String[] ROM_OPPO = {"oppo"};
    public static final String[] ROM_LEECO = {"leeco", "letv"};
    public static final String[] ROM_360 = {"360", "qiku"};
    public static final String[] ROM_ZTE = {"zte"};
    public static final String[] ROM_ONEPLUS = {"oneplus"};
    public static final String[] ROM_NUBIA = {"nubia"};
    public static final String[] ROM_COOLPAD = {"coolpad", "yulong"};
    public static final String[] ROM_LG = {"lg", "lge"};
    public static final String[] ROM_GOOGLE = {"google"};
    public static final String[] ROM_SAMSUNG = {"samsung"};
    public static final String[] ROM_MEIZU = {"meizu"};
    public static final String[] ROM_LENOVO = {"lenovo"};
    public static final String[] ROM_SMARTISAN = {"smartisan", "deltainno"};
    public static final String[] ROM_HTC = {"htc"};
    public static final String[] ROM_SONY = {"sony"};
    public static final String[] ROM_GIONEE = {"gionee", "amigo"};
    public static final String[] ROM_MOTOROLA = {"motorola"};
    public static RomInfo bean;

    private RomUtils() {
    }

    /** Whether the brand or the manufacturer names one of the ROM's names. */
    public static boolean isRightRom(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The ROM version in the system property, else the build's display id, else "unknown". */
    public static String getRomVersion(String propertyName) {
        String version = "";
        if (!TextUtils.isEmpty(propertyName)) {
            try {
                // The property is read here only through SystemProperties by reflection, unlike
                // AndroidUtilCode, which first tries the getprop command and the build.prop file.
                Class<?> properties = Class.forName("android.os.SystemProperties");
                version = (String) properties.getMethod("get", String.class, String.class).invoke(null, propertyName, "");
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                version = "";
            }
        }
        if ((TextUtils.isEmpty(version) || version.equals("unknown")) && !TextUtils.isEmpty(Build.DISPLAY)) {
            version = Build.DISPLAY.toLowerCase(Locale.ROOT);
        }
        return TextUtils.isEmpty(version) ? "unknown" : version;
    }

    /** The ROM a device runs: its name and its version. */
    public static final class RomInfo {
        public String name;
        public String version;

        @Override
        public String toString() {
            return "RomInfo{name=" + name + ", version=" + version + "}";
        }
    }
}
