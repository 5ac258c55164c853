/*
 * Builds relationship type strings from a strict flag and a kind code; the class has no instances.
 */
package app.render;

/**
 * OPC relationship type URIs, in the transitional or the strict form.
 */
public final class RelationshipTypes {
    private RelationshipTypes() {
    }

    /**
     * Kind 5 is the font table and 48 an embedded font.
     */
    public static String get(int kind, boolean strict) {
        String base = strict ? "http://purl.oclc.org/ooxml/officeDocument/relationships/"
                : "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
        // For example, kind 5 with strict false gives the transitional base followed by fontTable;
        // any kind other than 5 or 48 throws.
        switch (kind) {
            case 5:
                return base + "fontTable";
            case 48:
                return base + "font";
            default:
                throw new IllegalArgumentException("Unknown relationship kind " + kind);
        }
    }
}
