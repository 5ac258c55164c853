/*
 * Maps the leading word of a field instruction to a numeric type code, using a static table that
 * is filled once when the class loads. Words not in the table map to 0.
 */
package app.render;

import java.util.HashMap;

/**
 * Field type codes by field name.
 */
public abstract class FieldCodes {
    private static final HashMap<String, Integer> CODES = new HashMap<>();

    static {
        String[] names = {"TITLE", "SUBJECT", "AUTHOR", "KEYWORDS", "COMMENTS", "LASTSAVEDBY", "CREATEDATE", "SAVEDATE", "PRINTDATE", "REVNUM", "EDITTIME", "NUMPAGES", "NUMWORDS", "NUMCHARS", "FILENAME", "TEMPLATE", "DATE", "TIME", "PAGE"};
        for (int i = 0; i < names.length; i++) {
            // The names get consecutive codes from 15 in array order: TITLE is 15, DATE is 31 and
            // PAGE is 33.
            CODES.put(names[i], 15 + i);
        }
        CODES.put("SEQ", 12);
        CODES.put("HYPERLINK", 88);
    }

    /**
     * The code of the field an instruction starts with, such as 31 for "DATE \@ ..."; 0 for a
     * field not known.
     */
    public static int typeOf(String instruction) {
        // Takes the first word after trimming and upper-cases it, so "  date \@ x" gives DATE,
        // which is 31. An empty instruction gives "" and so 0.
        String name = instruction.trim().split("\\s+", 2)[0].toUpperCase();
        return CODES.getOrDefault(name, 0);
    }
}
