/*
 * Form field data built on NI's keyed values. defaultValue gives the value for each key from the
 * list above, and the typed getters read keys through B and cast the result to the type of that
 * key's default.
 */
package app.render;

import java.util.ArrayList;

/**
 * Form field data. Keys: 21000 recalculate on exit, 21010 enabled, 21020 name, 21030 check box
 * size in half-points, 21040 automatic check box size, 21050 drop-down items, 21060 selected
 * drop-down item, 21070 check box default, 21075 check box state, 21080 text type, 21090 entry
 * macro, 21100 exit macro, 21110 help text, 21112 own help, 21120 maximum length, 21130 status
 * text, 21132 own status, 21140 default text, 21150 text format.
 */
public final class TG extends NI {
    /** The items of a drop-down. */
    public static final class Items {
        public final ArrayList<String> a = new ArrayList<>();

        public final String b(int index) {
            return a.get(index);
        }
    }

    @Override
    protected Object defaultValue(int key) {
        // Defaults: every flag is false except enabled, which is true. The check box size is 20
        // half-points, the selected item, text type and maximum length are 0, and keys not listed,
        // such as the name, macros and texts, give null.
        switch (key) {
            case 21000:
            case 21040:
            case 21070:
            case 21075:
            case 21112:
            case 21132:
                return Boolean.FALSE;
            case 21010:
                return Boolean.TRUE;
            case 21030:
                return 20;
            case 21050:
                // A new, empty list is made on each call, handed to v under 21050, and then
                // returned.
                Items items = new Items();
                v(21050, items);
                return items;
            case 21060:
            case 21080:
            case 21120:
                return 0;
            default:
                return null;
        }
    }

    public final boolean t0() {
        // Each cast assumes B gives the type of the key's default, a Boolean here. Unboxing a null
        // throws NullPointerException.
        return (Boolean) B(21010);
    }

    public final String u0() {
        return (String) B(21020);
    }

    public final Items s0() {
        return (Items) B(21050);
    }

    public final int z0() {
        // The selected item is an index that can be passed to Items.b. It is 0 by default.
        return (Integer) B(21060);
    }

    public final boolean A0() {
        return (Boolean) B(21070);
    }

    public final int v0() {
        // The text type defaults to 0.
        return (Integer) B(21080);
    }

    public final int B0() {
        // The maximum length defaults to 0.
        return (Integer) B(21120);
    }
}
