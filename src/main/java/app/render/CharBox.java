/*
 * Math box for literal text: layout measures the text at the position's font size and takes the
 * box's height from the font metrics.
 */
package app.render;

import pdf.Bounds;

/**
 * A math box that shows a piece of text.
 */
public final class CharBox extends LayoutBox {
    /** Marks boxes made for a fence's own characters. */
    public static final Object SHARED = new Object();

    public final String text;

    public CharBox(Environment environment, String text, Position position) {
        // The context carries only the position, so node and owner stay null for text boxes.
        super(environment, contextFor(position));
        this.text = text;
    }

    public static BoxContext contextFor(Position position) {
        BoxContext context = new BoxContext();
        context.position = position;
        return context;
    }

    @Override
    public final void layout() {
        FontMetrics metrics = getFontMetrics();
        float width = this.environment.getFontSource().textWidth(this.text, this.position.getFontSize());
        // The height is the full font height whatever the characters, so 'a' and 'A' at one size
        // get boxes of equal height and line up.
        this.bounds = new Bounds(0f, 0f, width, metrics.getHeight());
        // offsetY is set to the font's ascent, not to anything measured from the text.
        this.offsetY = metrics.getAscent();
    }
}
