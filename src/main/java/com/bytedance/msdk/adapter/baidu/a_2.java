/*
 * Two static helpers: one takes a substring from start to end, the other adds value and key to a
 * map and returns the next value.
 */
package com.bytedance.msdk.adapter.baidu;

import pdf.OrderedMap;

/**
 * R8-merged string and map helpers.
 */
public final class a_2 {
    /**
     * The text from start to end; the two middle values repeat start at the call sites.
     */
    public static String i(int end, int start, int from, int to, String text) {
        // from and to are not read; only start and end choose the text.
        return text.substring(start, end);
    }

    /**
     * Puts key with value into map and returns next, the value of the following entry.
     */
    public static int g(int key, OrderedMap map, int value, int next) {
        map.add(value, key);
        return next;
    }
}
