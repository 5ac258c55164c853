/*
 * Adds the CID-keyed tail to the CFF writer. After the charstrings come FDSelect, then the FDArray
 * INDEX of font DICTs, then each font DICT's Private DICT and local subroutines. The four arrays
 * run in parallel with one slot per font DICT, and a localSubrs slot may be null.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * A CID-keyed CFF font: which font DICT each glyph uses (fdSelect), the font DICTs with their
 * Private DICTs and local subroutines.
 */
public final class CidTable extends CffTable {
    public CffBlock fdSelect;
    public CffDict[] fontDicts;
    public CffDict[] privateDicts;
    public IndexTable[] localSubrs;

    public CidTable(CffBlock header, IndexTable nameIndex, CffDict topDict, IndexTable stringIndex,
            IndexTable globalSubrIndex, IndexTable charStrings, HmtxTable charset) {
        super(header, nameIndex, topDict, stringIndex, globalSubrIndex, charStrings, charset);
    }

    @Override
    public boolean isCidFont() {
        return true;
    }

    /**
     * FDSelect, then the FDArray, then each font DICT's Private DICT and subroutines.
     */
    @Override
    public byte[] writeTail(int position) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // FDSelect sits at the start of the tail. The top DICT gets its offset under 1237 and the
        // FDArray's under 1236, both in five bytes.
        this.topDict.entries.put(1237, new Number[] {position});
        out.write(this.fdSelect.data, 0, this.fdSelect.data.length);
        int arrayStart = position + this.fdSelect.data.length;
        this.topDict.entries.put(1236, new Number[] {arrayStart});
        // The FDArray is measured before the Private offsets are filled in, so the Private DICTs
        // can be placed right after it. Because operator 18 takes five-byte operands, filling it
        // in later keeps that size when the font DICTs already carry the operator.
        int arraySize = IndexTable.encode(encodeAll()).length;
        int next = arrayStart + arraySize;
        ByteArrayOutputStream privates = new ByteArrayOutputStream();
        for (int i = 0; i < this.fontDicts.length; i++) {
            // Each call stores its Private's size and position in the font DICT, and the next
            // Private follows the previous one. An FDArray ending at 900 and a 50-byte first
            // Private put the second at 950.
            byte[] data = writePrivate(this.fontDicts[i], this.privateDicts[i], this.localSubrs[i], next);
            privates.write(data, 0, data.length);
            next += data.length;
        }
        // Encoded again now that each font DICT holds its Private offset.
        byte[] array = IndexTable.encode(encodeAll());
        out.write(array, 0, array.length);
        byte[] rest = privates.toByteArray();
        out.write(rest, 0, rest.length);
        return out.toByteArray();
    }

    private ArrayList encodeAll() {
        ArrayList items = new ArrayList();
        for (CffDict dict : this.fontDicts) {
            items.add(dict.encode());
        }
        return items;
    }
}
