package app.render;

/**
 * A border: style keyword (such as "brdrs" or "brdrdb"), width and spacing in twips, colour
 * (RGB) or -1 for automatic.
 */
public final class l_2 {
    public String style = "brdrs";
    public int width = 10;
    public int space;
    public int color = -1;
}
