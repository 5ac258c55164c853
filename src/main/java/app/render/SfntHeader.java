/*
 * Holds the font's table count; read it as unsigned with tableCount & 0xFFFF, because counts above
 * 32767 come out negative in a short.
 */
package app.render;

/**
 * The header of an sfnt font file (TrueType or OpenType): its version and table count, a ushort
 * kept in a short.
 */
public class SfntHeader extends FontSource {
    public short tableCount;
}
