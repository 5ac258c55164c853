/*
 * A shared base with four constructors, each filling one kind of context: a model host owner, a
 * core context, an author with a date factory, or a section; the others stay null. Path segments
 * and shapes are grouped in a sorted map by visit index, so iteration gives them in visit order.
 * The render helpers cast context to a RenderContext, so they only work on objects made with the
 * app.core.Host constructor and given such a context. Font embedding uses writer and glyphs.
 */
package app.render;

import java.util.ArrayList;
import java.util.TreeMap;
import model.Host;
import pdf.DateFactory;
import pdf.ImageList;
import pdf.PathSegment;
import pdf.Shape2;

/**
 * Base of shapes and effects that belong to a host, of document parts made in a context, of
 * tracked changes by an author at a time, and of style and field holders that belong to a section;
 * also a collector of path items by visit index.
 */
public abstract class EffectBase {
    public final Host owner;
    public app.core.Host context;
    public DateFactory dateTime;
    public String author;
    public core.Host section;
    /**
     * The lists are raw, so one list can hold both segments and shapes for the same index.
     */
    public final TreeMap<Integer, ArrayList> collected = new TreeMap<>();
    /**
     * As a font's embedding effect: the font writer (a pdf.FontWriterBase) and the glyphs used,
     * keys by glyph id.
     */
    public Object writer;
    public final ImageList glyphs = new ImageList();

    public EffectBase(Host owner) {
        this.owner = owner;
    }

    public EffectBase(app.core.Host context) {
        this.owner = null;
        this.context = context;
    }

    public EffectBase(DateFactory dateTime, String author) {
        this.owner = null;
        this.dateTime = dateTime;
        this.author = author;
    }

    public EffectBase(core.Host section) {
        this.owner = null;
        this.section = section;
    }

    /**
     * Image segments and text shapes that a counting visitor hands over, by visit index.
     */
    public void addSegment(int index, PathSegment segment, int count) {
        // count sizes the list only when the index is new; later segments at that index are just
        // appended.
        this.collected.computeIfAbsent(index, k -> new ArrayList(count)).add(segment);
    }

    public void addShape(int index, Shape2 shape) {
        this.collected.computeIfAbsent(index, k -> new ArrayList()).add(shape);
    }

    /**
     * What an effect makes of a shape: by default the shape itself.
     */
    public graphics.ShapeGroup apply(graphics.ShapeGroup shape) {
        return shape;
    }

    /**
     * The area an effect draws in, that of the render context.
     */
    public pdf.Bounds clipBounds() {
        // Throws ClassCastException when context is not a RenderContext, and NullPointerException
        // when it is null, as it is for the other constructors.
        return (pdf.Bounds) ((context.RenderContext) this.context).bounds;
    }

    public graphics.BoundsCalculator boundsCalculator() {
        return new graphics.BoundsCalculator(true, false);
    }

    /**
     * A length in points as whole pixels at 96 dpi.
     */
    public int toPixels(double points) {
        // Example: 72 points give 96 pixels; 10 points give 13.33, which rounds to 13.
        return (int) Math.round(points * 96.0 / 72.0);
    }

    /**
     * Whether the effects are drawn as images (render mode 2) rather than as shapes.
     */
    public boolean isRasterMode() {
        return ((context.RenderContext) this.context).mode() == 2;
    }

    public final ImageList usedGlyphs() {
        return this.glyphs;
    }

    public final app.core.Host getContext() {
        return this.context;
    }

    /**
     * Returns section, not owner. owner is a model Host, while this is the core.Host set by the
     * section constructor, null for the others.
     */
    public final core.Host getOwner() {
        return this.section;
    }
}
