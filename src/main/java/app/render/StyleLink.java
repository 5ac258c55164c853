/*
 * Links properties to a style through the style's key and scope, plus a kind and flags.
 */
package app.render;

/**
 * A link from properties to a style: reference holds the style's key under the id of the scope
 * (such as 38 for a common style, 42 for an automatic one), to be merged into the properties.
 */
public final class StyleLink {
    public final int kind;
    public final int flags;
    public final Position reference = new Position();

    private StyleLink(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * The constructor is private, so this is the only way to make a link, and it always fills
     * reference.
     */
    public static StyleLink create(int kind, int flags, int scope, String styleKey) {
        StyleLink link = new StyleLink(kind, flags);
        link.reference.set(scope, styleKey);
        return link;
    }
}
