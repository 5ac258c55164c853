/*
 * Plain mutable record tying a font face to its name and weight code.
 */
package app.render;

public final class FontEntry
{
    public FontFace face;
    public String name;
    public int weight;
}
