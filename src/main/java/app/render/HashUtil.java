/*
 * Font reference base that holds either a name or a theme font id. Factories build RtfFont
 * instances, and static helpers resolve the name against a style sheet or the document's font
 * list. Equality and hashing cover both the name and the id.
 */
package app.render;

/**
 * A font as formatting refers to it: a font of the font table, or a theme font by id.
 */
public abstract class HashUtil implements NameAttribute {
    /**
     * The font's name; empty for a theme font.
     */
    public String name;
    /**
     * The theme font id, such as 131073 for the body font of Latin text; 0 for a font known by its
     * name.
     */
    public int kind;

    public abstract boolean isSymbol();

    /**
     * The theme font with that id, such as 131073 for the body font of Latin text.
     */
    public static HashUtil forId(int id) {
        // Both factories build an RtfFont, so every font they return reports isSymbol as RtfFont
        // defines it.
        RtfFont font = new RtfFont();
        font.kind = id;
        font.name = "";
        return font;
    }

    /** The font of the name. */
    public static HashUtil O2(String name) {
        RtfFont font = new RtfFont();
        // kind stays 0, so the font counts as known by its name.
        font.name = name;
        return font;
    }

    /**
     * The name of the font value (a HashUtil) as the document's fonts spell it; null for no value,
     * empty for a theme font.
     */
    public static String P2(Object value, h3_2 fonts) {
        String name = value == null ? null : ((HashUtil) value).getName();
        // The fonts list is consulted only for a non-empty name; when fonts is null, the name is
        // returned as it stands.
        return name == null || name.isEmpty() || fonts == null ? name : fonts.find(name).name;
    }

    /**
     * Whether the font is a theme font, known by its id.
     */
    public final boolean isNamed() {
        return this.kind != 0;
    }

    /** As isNamed. */
    public final boolean isNumeric() {
        return isNamed();
    }

    /**
     * The theme font id.
     */
    public final Integer numericValue() {
        return this.kind;
    }

    public final int getIndexValue() {
        return this.kind;
    }

    public final String stringValue() {
        return this.name;
    }

    /**
     * The font's name, for a theme font the one the sheet's theme gives (null when it gives none).
     */
    public static String resolveName(HashUtil font, StyleSheet sheet) {
        // A theme font's name is looked up by its id in the sheet's themeFonts, which may give
        // null.
        return font.isNamed() ? sheet.themeFonts.get(font.kind) : font.name;
    }

    /**
     * The name a font is written under: as resolveName gives it, else fallback, else defaultName.
     */
    public static String formatKey(HashUtil font, StyleSheet sheet, String fallback, String defaultName) {
        String name = resolveName(font, sheet);
        // A theme font with no entry in themeFonts falls through to fallback, and then to
        // defaultName.
        if (pdf.Strings.hasText(name)) {
            return name;
        }
        return pdf.Strings.hasText(fallback) ? fallback : defaultName;
    }

    /**
     * Fonts are equal when their names and theme font ids are.
     */
    @Override
    public boolean equals(Object other) {
        // A font made with O2 never equals one made with forId, because their ids differ.
        return other instanceof HashUtil && ((HashUtil) other).kind == this.kind
                && java.util.Objects.equals(((HashUtil) other).name, this.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.name, this.kind);
    }
}
