package app.render;

/**
 * A font as formatting refers to it: a font of the font table, or a theme font by id.
 */
public abstract class HashUtil implements NameAttribute {
    public abstract boolean isSymbol();

    /**
     * The theme font with that id, such as 131073 for the body font of Latin text.
     */
    public static HashUtil forId(int id) {
        RtfFont font = new RtfFont();
        font.themeId = id;
        font.name = "";
        return font;
    }

    /** The font of the name. */
    public static HashUtil O2(String name) {
        RtfFont font = new RtfFont();
        font.name = name;
        return font;
    }

    /**
     * The name of the font value (a HashUtil) as the document's fonts spell it; null for no value,
     * empty for a theme font.
     */
    public static String P2(Object value, h3_2 fonts) {
        String name = value == null ? null : ((HashUtil) value).getName();
        return name == null || name.isEmpty() || fonts == null ? name : fonts.find(name).name;
    }
}
