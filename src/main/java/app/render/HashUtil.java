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
}
