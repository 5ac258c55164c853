package pdf;

/**
 * A CFF font keyed by glyph names: its encoding, Private DICT and local subroutines.
 */
public final class Type1Table extends CffTable {
    public CffEncoding encoding;
    public CffDict privateDict;
    public IndexTable localSubrs;

    public Type1Table(CffBlock header, IndexTable nameIndex, CffDict topDict, IndexTable stringIndex,
            IndexTable globalSubrIndex, IndexTable charStrings, HmtxTable charset) {
        super(header, nameIndex, topDict, stringIndex, globalSubrIndex, charStrings, charset);
    }

    @Override
    public byte[] writeCharsetAndEncoding(int position) {
        byte[] charset = super.writeCharsetAndEncoding(position);
        if (!(this.encoding instanceof CustomCffEncoding)) {
            return charset;
        }
        byte[] data = ((CustomCffEncoding) this.encoding).data;
        this.topDict.entries.put(16, new Number[] {position + charset.length});
        byte[] both = java.util.Arrays.copyOf(charset, charset.length + data.length);
        System.arraycopy(data, 0, both, charset.length, data.length);
        return both;
    }

    @Override
    public byte[] writeTail(int position) {
        return writePrivate(this.topDict, this.privateDict, this.localSubrs, position);
    }
}
