package app.render;

/**
 * A font a run asks for: by name, or by the id of a theme font (a name of null).
 */
public final class HashUtil {
    public final String name;
    public final int id;

    public HashUtil(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /** The font of the name. */
    public static HashUtil O2(String name) {
        return new HashUtil(name, 0);
    }

    /**
     * The name of the font value (a HashUtil) as the document's fonts spell it, or null for no
     * value or a theme font.
     */
    public static String P2(Object value, h3_2 fonts) {
        String name = value == null ? null : ((HashUtil) value).name;
        return name == null || fonts == null ? name : fonts.find(name).name;
    }
}
