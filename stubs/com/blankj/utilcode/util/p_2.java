// Stand-in for AndroidUtilCode's PathUtils under its obfuscated short name p_2 (that build is in no
// registry): same member as PathUtils.
package com.blankj.utilcode.util;

public final class p_2 {
    private p_2() {
    }

    public static String b() {
        return PathUtils.b();
    }
}
