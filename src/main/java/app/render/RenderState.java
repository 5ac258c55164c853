/*
 * Two plain fields: a redraw flag that starts false and an untyped token factory.
 */
package app.render;

/**
 * The state of rendering a document's records: whether what was drawn so far must be drawn again,
 * and the token factory (a pdf.TokenFactory) that finds font faces for text.
 */
public class RenderState {
    public boolean invalidated;
    public Object tokenFactory;
}
