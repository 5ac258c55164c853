/*
 * Describes one cmap encoding record, with its subtable's format and file offset; all fields are
 * set by the caller, and CmapBase.findSubtable matches records on platform, encoding and format.
 */
package pdf;

/**
 * A subtable of a cmap table: its platform and encoding, its format and where it starts in the
 * file.
 */
public final class CmapRecord {
    public int platformId;
    public int encodingId;
    public int format;
    public long offset;
}
