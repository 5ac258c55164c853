/*
 * Math layout box. measure lays a box out once per change, and layout measures every child, lines
 * the children up left to right on a shared baseline and sets bounds and offsetY from their
 * tallest parts. addChild adopts the child and marks this box for layout again, and scale
 * stretches bounds and baseline together. Font metrics and glyph boxes come from the shared
 * Environment at the position's font size.
 */
package app.render;

import java.util.ArrayList;
import pdf.Bounds;
import pdf.FontFace;
import pdf.GlyphGroup;
import pdf.GlyphPath;

/**
 * A box of math layout. It lines its children up on a common baseline and takes the size they
 * need; sizes are in points.
 */
public class LayoutBox {
    public final Environment environment;
    public final MathItem node;
    public LayoutBox owner;
    public Position position;
    public final ArrayList children = new ArrayList();
    /**
     * Starts as Bounds.EMPTY until the first layout.
     */
    public Bounds bounds = Bounds.EMPTY;
    /** The distance from the top of the box to its baseline. */
    public float offsetY;
    /** Where the box sits in its owner, from the owner's top left corner. */
    public float x;
    public float y;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public final GlyphGroup glyphs = new GlyphGroup();
    /**
     * True at creation, so the first measure always runs layout.
     */
    public boolean needsLayout = true;

    public LayoutBox(Environment environment, BoxContext context) {
        this.environment = environment;
        this.node = context.node;
        this.owner = context.owner;
        this.position = context.position;
    }

    public void addChild(LayoutBox child) {
        // Only this box is marked for layout; its owner keeps its old layout until it is marked
        // too.
        child.owner = this;
        this.children.add(child);
        this.needsLayout = true;
    }

    public final Position getPosition() {
        return this.position;
    }

    public final float baseline() {
        return this.offsetY;
    }

    /**
     * Lays the box out unless that was done since it last changed.
     */
    public final void measure() {
        if (this.needsLayout) {
            // The flag is cleared before layout runs, so a later change during layout can mark the
            // box again.
            this.needsLayout = false;
            layout();
            finish();
        }
    }

    /**
     * Children are measured first, because their baselines and heights feed ascent and descent.
     * Example: child A with baseline 8 and height 10, and B with baseline 12 and height 14, give
     * ascent 12 and descent 2. A sits at y 4, B at y 0, and the box is 14 high with its baseline
     * at 12. With no children the box is 0 by 0.
     */
    public void layout() {
        float ascent = 0f;
        float descent = 0f;
        for (Object o : this.children) {
            LayoutBox child = (LayoutBox) o;
            child.measure();
            ascent = Math.max(ascent, child.baseline());
            descent = Math.max(descent, child.bounds.height - child.baseline());
        }
        float width = 0f;
        for (Object o : this.children) {
            LayoutBox child = (LayoutBox) o;
            child.x = width;
            // Shifts each child down so all the baselines meet at y = ascent.
            child.y = ascent - child.baseline();
            width += child.bounds.width;
        }
        this.bounds = new Bounds(0f, 0f, width, ascent + descent);
        this.offsetY = ascent;
    }

    /**
     * Called once the box is laid out.
     */
    public void finish() {
    }

    /**
     * Stretches the box; its baseline moves with it.
     */
    public final void scale(float sx, float sy) {
        // Scale factors multiply, so scale(2, 2) twice leaves scaleX and scaleY at 4. The x and y
        // of bounds stay as they were.
        this.scaleX *= sx;
        this.scaleY *= sy;
        this.bounds = new Bounds(this.bounds.x, this.bounds.y, this.bounds.width * sx, this.bounds.height * sy);
        this.offsetY *= sy;
    }

    public final boolean usesPlainText() {
        return this.environment.plainText;
    }

    public final FontMetrics getFontMetrics() {
        // Asks the environment for metrics at the position's current font size; position must be
        // set first.
        return this.environment.getFontMetrics(this.position.getFontSize());
    }

    public final GlyphPath createGlyph(FontFace font, int glyphId) {
        // The glyph box is taken from the environment's font source for the glyph id at the
        // position's font size.
        return new GlyphPath(glyphId, this.environment.getFontSource().glyphBox(glyphId, this.position.getFontSize()));
    }
}
