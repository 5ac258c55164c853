// Stand-in for AndroidUtilCode's StringUtils under its short name Z_2 (the obfuscated utilcodex build is
// in no registry): isSpace.
package com.blankj.utilcode.util;

public final class Z_2 {
    private Z_2() {
    }

    /** True for null, an empty string or one made of whitespace only. */
    public static boolean f(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
