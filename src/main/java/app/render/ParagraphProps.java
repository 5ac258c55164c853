/*
 * Holds a paragraph's column widths; by default one column of width 0.
 */
package app.render;

/**
 * Layout properties of a paragraph: the widths of the text columns it is laid out in.
 */
public final class ParagraphProps {
    public int[] columns = new int[1];
}
