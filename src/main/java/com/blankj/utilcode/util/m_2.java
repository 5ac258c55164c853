package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Logging helpers: c holds the switch, d writes a message of a log type (2 verbose to 7 assert);
 * a the level letters, b the line separator, e the formatters by class of the object logged.
 */
public final class m_2 {
    public static final char[] a = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final String b = System.getProperty("line.separator");
    public static final HashMap<Class<?>, Object> e = new HashMap<>();
    public static final m_2 c = new m_2();
    public boolean enabled = true;

    /**
     * Whether logging is on.
     */
    public boolean M() {
        return this.enabled;
    }

    public static void d(int type, String tag, Object... contents) {
        if (!c.M()) {
            return;
        }
        String message = contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
        Log.println(type, tag == null || tag.isEmpty() ? "m_2" : tag, message);
    }
}
