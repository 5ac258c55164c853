package pdf;

import java.util.ArrayList;

/**
 * Tables by tag in file order, such as the directory of a font file; also serves as a map of
 * names.
 */
public class TableDirectory extends core.KeyedCollection implements MutableStringMap {
    public TableDirectory(boolean caseSensitive) {
        super(caseSensitive);
    }

    @Override
    public final StringMap toImmutable() {
        StringMap map = new StringMap((byte) 0, 0);
        for (int i = 0; i < this.size; i++) {
            map.put(this.keys.get(i), this.values.get(i));
        }
        return map;
    }

    public final ArrayList<String> keys() {
        return this.keys;
    }

    /**
     * The tables in file order.
     */
    public final ArrayList<TableEntry> entries() {
        return (ArrayList<TableEntry>) this.values;
    }
}
