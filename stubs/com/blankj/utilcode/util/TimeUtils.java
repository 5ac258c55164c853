// Stand-in for AndroidUtilCode's TimeUtils (utilcodex is an AAR no registry here serves): milliseconds as
// text in a pattern, with the per-thread cache of formats the app also reads (SDF_THREAD_LOCAL).
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import threadlocal.ThreadLocalHolder;

public final class TimeUtils {
    /** Per-thread map of pattern to SimpleDateFormat. */
    public static final ThreadLocalHolder SDF_THREAD_LOCAL = new ThreadLocalHolder();

    private TimeUtils() {
    }

    public static String millis2String(long millis, String pattern) {
        Map<String, SimpleDateFormat> formats = SDF_THREAD_LOCAL.get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            formats.put(pattern, format);
        }
        return format.format(new Date(millis));
    }
}
