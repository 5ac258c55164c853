/*
 * Plain holder whose fields are filled in after construction; CharBox sets only position and
 * leaves node and owner null.
 */
package app.render;

/**
 * What a math box is made for: the object, the box it sits in and the character properties it
 * is drawn with.
 */
public final class BoxContext {
    public MathItem node;
    public LayoutBox owner;
    public Position position;
}
