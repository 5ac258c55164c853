/*
 * A table of mail merge data source control words, kept only as constants.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * The mail merge data source words, where \mmfttypenull is 6.
 */
public final class RtfControlWords {
    /**
     * Each word's number is its position in this array, so inserting or reordering entries
     * renumbers every word after that point.
     */
    public static final ControlWordTable ALL = new ControlWordTable(new String[] { "\\mmodsocoldelim",
            "\\mmjdsotype", "\\mmodsofhdr", "\\mmodsocolumn", "\\mmodsoactive", "\\mmodsohash",
            "\\mmfttypenull", "\\mmfttypedbcolumn", "\\mmfttypeaddress", "\\mmfttypesalutation",
            "\\mmfttypemapped", "\\mmfttypebarcode", "\\mmodsofmcolumn", "\\mmodsodynaddr", "\\mmodsolid" });

    /**
     * Private, so the class cannot be instantiated.
     */
    private RtfControlWords() {
    }
}
