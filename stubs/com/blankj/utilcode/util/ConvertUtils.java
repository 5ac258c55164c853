// Stand-in for AndroidUtilCode's ConvertUtils (utilcodex is an AAR no registry here serves): a byte
// count as text.
package com.blankj.utilcode.util;

import java.util.Locale;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** A size in B, KB, MB or GB with the given number of decimals; "" for a negative size. */
    public static String byte2FitMemorySize(long byteSize, int precision) {
        if (byteSize < 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = byteSize;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // A negative size gives "" here, unlike AndroidUtilCode, which throws
        // IllegalArgumentException for a byte size below zero.
        return String.format(Locale.getDefault(), "%." + precision + "f" + units[unit], size);
    }
}
