package com.bytedance.msdk.adapter.baidu;

import pdf.OrderedMap;

/**
 * Small static helpers.
 */
public final class a_2 {
    /**
     * Puts key with value into map and returns next, the value of the following entry.
     */
    public static int g(int key, OrderedMap map, int value, int next) {
        map.add(value, key);
        return next;
    }
}
