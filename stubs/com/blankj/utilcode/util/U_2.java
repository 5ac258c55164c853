// Stand-in for AndroidUtilCode's ToastUtils under its obfuscated short name U_2 (that build is in no
// registry): same members as ToastUtils.showShort.
package com.blankj.utilcode.util;

public final class U_2 {
    private U_2() {
    }

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void b(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
