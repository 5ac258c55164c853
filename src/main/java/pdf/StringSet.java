/*
 * A set of strings kept in an OrderedTable, with a fixed marker key standing in for null so that
 * null can be added and looked up like any other value.
 */
package pdf;

import java.util.Iterator;

public final class StringSet implements NameCollection {
    public final OrderedTable set;

    public StringSet() {
        this.set = new OrderedTable(false);
    }

    /**
     * Returns false and changes nothing if the key is already present. For null the stored value
     * stays null while the marker string is the key.
     */
    public boolean add(Object o) {
        OrderedTable c = this.set;
        String v = (String)o;
        String key;
        // A fixed marker stands in for a null key.
        if (v != null) {
            key = v;
        } else {
            key = "{62C5CE33-64E0-4EEC-9E16-1CA57A484BD2}";
        }
        if (c.indexOf(key) >= 0) {
            return false;
        }
        c.put(v, true, key);
        return true;
    }

    @Override
    public boolean contains(Object o) {
        OrderedTable c = this.set;
        String v = (String)o;
        String key;
        if (v == null) {
            key = "{62C5CE33-64E0-4EEC-9E16-1CA57A484BD2}";
        } else {
            key = v;
        }
        return c.indexOf(key) >= 0;
    }

    @Override
    public Iterator iterator() {
        // Iteration walks the table's key list rather than the stored values.
        return this.set.keyList().iterator();
    }
}
