// Stand-in for AndroidUtilCode's LogUtils (utilcodex is an AAR no registry here serves): the switch in
// getConfig(), log writes a message of a log type (2 verbose to 7 assert); T the level letters,
// LINE_SEP the line separator, I_FORMATTER_MAP the formatters by class of the object logged.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

public final class LogUtils {
    public static final char[] T = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final String LINE_SEP = System.getProperty("line.separator");
    public static final HashMap<Class<?>, Object> I_FORMATTER_MAP = new HashMap<>();
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * Writes the contents under the tag; an empty tag logs as "m_2", the tag these lines have always
     * had.
     */
    public static void log(int type, String tag, Object... contents) {
        if (!CONFIG.isLogSwitch()) {
            return;
        }
        String message = contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
        // Only the bare message is printed here, with no border and no head of thread and call
        // site, unlike AndroidUtilCode's default output.
        Log.println(type, tag == null || tag.isEmpty() ? "m_2" : tag, message);
    }

    public static final class Config {
        private boolean mLogSwitch = true;

        private Config() {
        }

        /** Whether logging is on. */
        public boolean isLogSwitch() {
            return mLogSwitch;
        }
    }
}
