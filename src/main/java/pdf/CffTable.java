/*
 * Reassembles a CFF font from the parsed pieces, writing the charstrings held in entries rather
 * than the ones read. write lays the pieces out in order: header, name INDEX, top DICT INDEX,
 * strings, global subroutines, charset, charstrings, then the subclass's tail. Each offset comes
 * from the byte sizes before it and is stored in the top DICT as soon as it is known. The DICT is
 * encoded only at the end so that it carries all of them, and its size can be counted in advance
 * because offset operands are always five bytes.
 */
package pdf;

import java.util.ArrayList;

/**
 * A CFF font read from a font file: header, name, top DICT, strings, global subroutines, its
 * charstrings and charset (an HmtxTable of kind 22, or null for a predefined one). It writes
 * itself back with the charstrings of entries and fresh offsets.
 */
public abstract class CffTable extends CffFont {
    public final CffBlock header;
    public final IndexTable nameIndex;
    public final CffDict topDict;
    public final IndexTable stringIndex;
    public final IndexTable globalSubrIndex;
    public final IndexTable charStrings;
    public final Object charset;

    public CffTable(CffBlock header, IndexTable nameIndex, CffDict topDict, IndexTable stringIndex,
            IndexTable globalSubrIndex, IndexTable charStrings, HmtxTable charset) {
        this.header = header;
        this.nameIndex = nameIndex;
        this.topDict = topDict;
        this.stringIndex = stringIndex;
        this.globalSubrIndex = globalSubrIndex;
        this.charStrings = charStrings;
        this.charset = charset;
        // Copies the charstring list, so edits to entries leave charStrings untouched.
        this.entries = new EntryList(new ArrayList(charStrings.items));
    }

    public boolean isCidFont() {
        return false;
    }

    /**
     * The data that follows the charstrings, laid out from position: the Private DICTs and
     * subroutines, and for CID fonts the FDSelect and FDArray. It sets the offsets it knows in the
     * top DICT.
     */
    public abstract byte[] writeTail(int position);

    /**
     * The charset and encoding bytes laid out from position, setting their offsets in the top DICT.
     */
    public byte[] writeCharsetAndEncoding(int position) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        if (this.charset != null) {
            // The charset's raw bytes sit in its extra field and are written unchanged; operator
            // 15 points at where they will land.
            byte[] data = (byte[]) ((HmtxTable) this.charset).extra;
            this.topDict.entries.put(15, new Number[] {position});
            out.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    @Override
    public void write(DataWriter out) {
        byte[] names = IndexTable.encode(this.nameIndex.items);
        byte[] strings = IndexTable.encode(this.stringIndex.items);
        byte[] subrs = IndexTable.encode(this.globalSubrIndex.items);
        byte[] glyphs = IndexTable.encode(((EntryList) this.entries).items);
        // offsets are written in five bytes, so the top DICT's size does not depend on them
        int topSize = IndexTable.encode(list(this.topDict.encode())).length;
        // This is everything before the charset. A 4-byte header, 20-byte names, a 60-byte top
        // INDEX, 100-byte strings and 10-byte subroutines put the charset at 194.
        int position = this.header.data.length + names.length + topSize + strings.length + subrs.length;
        byte[] charsetAndEncoding = writeCharsetAndEncoding(position);
        position += charsetAndEncoding.length;
        // Operator 17 points at the charstrings, which follow the charset directly.
        this.topDict.entries.put(17, new Number[] {position});
        // The tail starts after the charstrings. writeTail may add offsets to the top DICT, so it
        // must run before the DICT is encoded below.
        byte[] tail = writeTail(position + glyphs.length);
        // The top DICT is encoded again here so it holds every offset set above.
        byte[][] parts = {this.header.data, names, IndexTable.encode(list(this.topDict.encode())), strings, subrs,
            charsetAndEncoding, glyphs, tail};
        for (byte[] part : parts) {
            out.writeBytes(part.length, part);
        }
    }

    static ArrayList list(byte[] item) {
        ArrayList items = new ArrayList();
        items.add(item);
        return items;
    }

    /**
     * A Private DICT and its local subroutines from position, with the DICT's size and offset set
     * in owner (operator 18) and the subroutines' offset in the Private DICT (operator 19).
     */
    static byte[] writePrivate(CffDict owner, CffDict privateDict, IndexTable localSubrs, int position) {
        if (localSubrs != null) {
            // A placeholder goes in first so the measured DICT already contains operator 19.
            // Because that operand is five bytes, the size stays the same when the real value
            // replaces it.
            privateDict.entries.put(19, new Number[] {0});
            // Local subroutines are addressed from the start of the Private DICT, so their offset
            // is its size: a 40-byte DICT puts them at 40, right after it.
            privateDict.entries.put(19, new Number[] {privateDict.encode().length});
        }
        byte[] dict = privateDict.encode();
        // Operator 18 takes the size and then the absolute position, the order getPrivateOffset
        // reads.
        owner.entries.put(18, new Number[] {dict.length, position});
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(dict, 0, dict.length);
        if (localSubrs != null) {
            byte[] subrs = IndexTable.encode(localSubrs.items);
            out.write(subrs, 0, subrs.length);
        }
        return out.toByteArray();
    }
}
