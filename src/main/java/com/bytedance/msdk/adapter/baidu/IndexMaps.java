/*
 * Nested calls fill an OrderedMap within one expression: each call stores one entry through
 * put(value, key) and returns the value for the next call.
 */
package com.bytedance.msdk.adapter.baidu;

import pdf.OrderedMap;

/**
 * Fills an OrderedMap one entry at a time inside a single expression.
 */
public final class IndexMaps {
    /**
     * Puts key with value into map and returns next, the value of the following entry.
     */
    public static int chain(int key, OrderedMap map, int value, int next) {
        map.put(value, key);
        return next;
    }
}
