package com.bytedance.msdk.adapter.baidu;

/**
 * R8-merged string helpers.
 */
public final class a_2 {
    /**
     * The text from start to end; the two middle values repeat start at the call sites.
     */
    public static String i(int end, int start, int from, int to, String text) {
        return text.substring(start, end);
    }
}
