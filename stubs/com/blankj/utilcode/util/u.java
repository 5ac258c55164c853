// Stand-in for AndroidUtilCode's PermissionUtils under its short name u (the obfuscated utilcodex build
// is in no registry): isGranted.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class u {
    private u() {
    }

    /** True when the app holds every one of the permissions. */
    public static boolean d(String... permissions) {
        for (String permission : permissions) {
            if (i_2.i().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
