// Stand-in for AndroidUtilCode's TimeUtils under its obfuscated short name O_2 (that build is in no
// registry): same member as TimeUtils.millis2String.
package com.blankj.utilcode.util;

public final class O_2 {
    private O_2() {
    }

    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
