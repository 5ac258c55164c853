/*
 * Parses a font's name table from the stream's current position: it reads the header and every
 * name record first, then seeks to each string in turn and decodes it. Each string for id 1 or 4
 * is added to its all-names list, skipping duplicates. Each string also sets its single field
 * until an English string for that id has been seen. Fields stay "" and lists stay empty when the
 * font gives no such name.
 */
package pdf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The names of a font from its name table: family (name 1), full name (4), version (5) and
 * PostScript name (6), each taken in US English where the font has it; fullNames and familyNames
 * hold every full and family name the font gives, in any language.
 */
public final class NameTable {
    public Object familyName = "";
    public Object fullName = "";
    public Object version = "";
    public Object postScriptName = "";
    public Object fullNames = new ArrayList();
    public Object familyNames = new ArrayList();

    /**
     * Reads the table from its start.
     */
    public static NameTable read(FontDataReader reader) {
        NameTable table = new NameTable();
        ByteStream base = reader.stream.base;
        // Offsets in the table count from here, so the start is saved before any reads.
        long start = base.getPosition();
        // The format field is read and ignored.
        reader.readUInt16();
        // The & 0xFFFF keeps each value in the range 0 to 65535.
        int count = reader.readUInt16() & 0xFFFF;
        int stringOffset = reader.readUInt16() & 0xFFFF;
        // Each record holds six values: platform, encoding, language, name id, length and offset.
        // All records are read before any seek, because seeking moves the same stream.
        int[][] records = new int[count][];
        for (int i = 0; i < count; i++) {
            records[i] = new int[6];
            for (int j = 0; j < 6; j++) {
                records[i][j] = reader.readUInt16() & 0xFFFF;
            }
        }
        // Indexed by name id, so slots 1 to 6 are used and the rest stay false.
        boolean[] english = new boolean[7];
        for (int[] r : records) {
            int platform = r[0];
            int nameId = r[3];
            // Only the Unicode, Macintosh and Windows platforms are decoded.
            if (platform != 0 && platform != 1 && platform != 3) {
                continue;
            }
            // A string sits at the table start plus the string area offset plus the record's own
            // offset.
            base.seek(start + stringOffset + r[5]);
            byte[] bytes = reader.stream.readBytes(r[4]);
            // Macintosh strings are taken as one byte per char, and the others as big-endian
            // UTF-16.
            String name = new String(bytes, platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
            // English means Windows language 0x409 or Macintosh language 0; names on the Unicode
            // platform never count as English.
            boolean isEnglish = platform == 3 ? r[2] == 0x409 : platform == 1 && r[2] == 0;
            if (nameId == 1 || nameId == 4) {
                ArrayList all = (ArrayList) (nameId == 1 ? table.familyNames : table.fullNames);
                if (!all.contains(name)) {
                    all.add(name);
                }
            }
            // The range test comes first, so english is never indexed outside 0 to 6, and ids 2
            // and 3 are never kept. Once an English name fills an id, later records for that id
            // are skipped.
            if (nameId < 1 || nameId > 6 || nameId == 2 || nameId == 3 || english[nameId]) {
                continue;
            }
            // A non-English name sets the field but leaves the slot false, so a later name
            // replaces it: full names in French, then English, then German leave the English one.
            english[nameId] = isEnglish;
            if (nameId == 1) {
                table.familyName = name;
            } else if (nameId == 4) {
                table.fullName = name;
            } else if (nameId == 5) {
                table.version = name;
            } else {
                // Only id 6 reaches this branch.
                table.postScriptName = name;
            }
        }
        return table;
    }
}
