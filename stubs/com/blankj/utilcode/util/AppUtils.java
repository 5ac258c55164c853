// Stand-in for AndroidUtilCode's AppUtils (utilcodex is an AAR no registry here serves): the app's
// version name.
package com.blankj.utilcode.util;

public final class AppUtils {
    private AppUtils() {
    }

    /** The app's version name, or "" when it cannot be read. */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
