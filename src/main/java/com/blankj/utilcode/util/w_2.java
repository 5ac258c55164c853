package com.blankj.utilcode.util;

/**
 * The ROM a device runs: b its name, c its version.
 */
public final class w_2 {
    public String b;
    public String c;

    @Override
    public String toString() {
        return "RomInfo{name=" + b + ", version=" + c + "}";
    }
}
