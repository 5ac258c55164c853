package app.render;

/**
 * Keyword values used by the built-in style rules.
 */
public final class Props {
    public static final Keyword DISPLAY = new Keyword("block");
    public static final Keyword WEIGHT = new Keyword("bold");

    private Props() {
    }
}
