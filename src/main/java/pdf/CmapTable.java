/*
 * Indexes positions in data by the two-byte value found there, keeping repeats of a value as a
 * chain in an int-keyed map.
 */
package pdf;

public class CmapTable extends CmapBase {

    public IntKeyHashMap table;

    public byte[] data;

    public final void addEntry(int index) {
        
        // Index 0 has no byte before it to form a code.
        if(index <= 0)
            return;
        // two-byte big-endian code ending at index; occurrences are chained per code
        int offset = (data[index] & 0xff) |
                ((data[index - 1] & 0xff & 0xffff) << 8);
        IndexNode node2 = (IndexNode) table.get(offset);
        IndexNode node = new IndexNode();
        node.index = index-1;
        node.next = node2;
        table.insert(false, node, offset);
    }

    public CmapTable(int i, TableSource source) {
        super(i, source);
    }
}
