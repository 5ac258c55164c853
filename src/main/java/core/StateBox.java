/*
 * One object serves three roles, chosen by kind and by what current holds; each method casts
 * current to the type its role needs, so calling a method from another role throws
 * ClassCastException. The graphics methods keep the tracked GraphicsState in step with each
 * operator they write, so later calls can compare against it and skip alpha output that would
 * change nothing.
 */
package core;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

import app.render.RenderContext;
import page.PageState;

/**
 * A current value and the stack it is saved on. As the graphics box the value is the graphics
 * state and the stack its saved copies, and it writes state changes to a content stream; as a
 * clip box (kind 17) it keeps a clip and its region; as the image cache (a map value) it finds
 * images drawn before.
 */
public final class StateBox {
    public final int kind;
    public Object current;
    public Object stack;

    public StateBox(int kind, Object current, Object stack) {
        this.kind = kind;
        this.current = current;
        this.stack = stack;
    }

    /**
     * Sets the fill and stroke alpha through a new graphics state resource, which also clears the
     * soft mask.
     */
    public void applyAlpha(float fillAlpha, float strokeAlpha, ContentStream stream, PageState page) {
        // Reaches the document's shared resources through the page's render context and its
        // writer; each step is a cast, so every object must be of these types.
        PageResources resources = (PageResources) ((PdfWriter) ((RenderContext) page.context).writer).resources;
        java.util.ArrayList states = (java.util.ArrayList) resources.extGStates;
        // Each call makes a new resource named after the list size plus one: the first is /GS1,
        // the next /GS2.
        ExtGState gs = new ExtGState((RenderContext) resources.context, PageResources.makeName(states.size() + 1, "/GS"));
        gs.fillAlpha = fillAlpha;
        gs.strokeAlpha = strokeAlpha;
        Appender.addItem(states, gs);
        page.extGStates.put(gs.name, gs);
        stream.emit("{0} gs", gs.name);
        // The tracked state is updated after writing, so it matches what the stream now sets.
        GraphicsState state = (GraphicsState) this.current;
        state.fillAlpha = fillAlpha;
        state.strokeAlpha = strokeAlpha;
        state.softMask = null;
    }

    /**
     * Selects an RGB fill or stroke colour; its alpha goes to the graphics state when it differs.
     */
    public void setColor(Color color, boolean stroke, ContentStream stream, PageState page) {
        GraphicsState state = (GraphicsState) this.current;
        // Example: alpha 128 gives 128 / 255, about 0.502, which is compared exactly with the
        // tracked alpha of the side being set.
        float alpha = color.getAlpha() / 255.0F;
        if (alpha != (stroke ? state.strokeAlpha : state.fillAlpha)) {
            // Only the side being set changes, and the other keeps its tracked alpha, so a stroke
            // colour leaves the fill alpha unchanged.
            applyAlpha(stroke ? state.fillAlpha : alpha, stroke ? alpha : state.strokeAlpha, stream, page);
        }
        if (stroke) {
            state.strokeSpace = ColorSpace.RGB;
        } else {
            state.fillSpace = ColorSpace.RGB;
        }
        // Components are scaled to the range 0 to 1: opaque red as a fill writes 1, 0, 0 and then
        // rg.
        ContentWriter writer = stream.writer;
        writer.writeNumber(color.getRed() / 255.0F);
        writer.write(" ");
        writer.writeNumber(color.getGreen() / 255.0F);
        writer.write(" ");
        writer.writeNumber(color.getBlue() / 255.0F);
        writer.writeLine(stroke ? " RG" : " rg");
    }

    /**
     * Writes the matrix as a "cm" operator and adds it to the state's transform.
     */
    public void applyTransform(Matrix matrix, ContentStream stream) {
        ContentWriter writer = stream.writer;
        // The cm operator takes the six numbers in this order, a to f.
        float[] values = {matrix.a, matrix.b, matrix.c, matrix.d, matrix.e, matrix.f};
        for (float value : values) {
            writer.writeNumber(value);
            writer.write(" ");
        }
        writer.writeLine("cm");
        GraphicsState state = (GraphicsState) this.current;
        Matrix total = matrix.copy();
        // The new matrix goes first and the old transform after, as with cm: with an old e of 10
        // and a new scale of 2, x=1 maps to 2, then to 12.
        total.multiply(state.transform);
        state.transform = total;
    }

    public Object findImage(byte[] data, ImageInfo info) {
        // ByteBuffer equality compares contents, so an equal image held in another array hits the
        // cache when its info matches too.
        return ((HashMap) this.current).get(Arrays.asList(ByteBuffer.wrap(data), info));
    }

    /**
     * The key wraps data without copying it, so the array must not change after caching or the
     * entry can no longer be found.
     */
    public void cacheImage(byte[] data, ImageInfo info, ImageXObject image) {
        ((HashMap) this.current).put(Arrays.asList(ByteBuffer.wrap(data), info), image);
    }
}
