/*
 * Shape node with type code 18. It keeps image bytes, a shape type and a two-way link between a
 * DrawingML shape and its VML fallback. Its text box id, the next text box link and the laid-out
 * chain text sit in the inherited property map g_3 under 128, 129 and 138. The EditorNode over its
 * text is made on first request and then reused.
 */
package app.render;

import video.editor.EditorNode;

/**
 * A shape: a drawing, picture or text box (shapeType 202). A DrawingML shape may carry a VML
 * fallback (J2), which points back to it; P3 gives the text box of the shape, an EditorNode of
 * kind 11 over it.
 */
public final class K2_2 extends L2_2 {
    public byte[] imageBytes;
    public int shapeType;
    /**
     * Set on the DrawingML shape to point at its VML fallback; fallbackOf is the back link on the
     * fallback.
     */
    public K2_2 fallback;
    public K2_2 fallbackOf;
    private EditorNode textBox;

    @Override
    public int c0() {
        return 18;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.C0(this), visitor)) {
            return false;
        }
        visitor.B0(this);
        return true;
    }

    /**
     * Returns the same value as X0(): the shape type.
     */
    public final int U1() {
        return shapeType;
    }

    /** The text box id, or 0. */
    public final int L1() {
        Object id = g_3.e(128);
        // Property 128 must hold an Integer, or the cast fails; when it is unset the result is 0.
        return id != null ? (Integer) id : 0;
    }

    /** Links the text box to the one with the id. */
    public final void E3(int nextId) {
        // Stores the id under property 129, which N2 in L2_2 reads back.
        g_3.v(129, nextId);
    }

    /** Removes the property. */
    public final void i2(int key) {
        g_3.i(key);
    }

    /** Drops the text laid out for the chain of linked text boxes, after the chain changed. */
    public final void d1() {
        // Removes property 138, so the chain's text is laid out again when it is next needed.
        i2(138);
    }

    public final L2_2 J2() {
        return fallback;
    }

    /** The shape whose text box this is: the DrawingML shape of a fallback, else this one. */
    public final K2_2 I2() {
        // A fallback answers its DrawingML shape, so both markups lead to the same text box owner.
        return fallbackOf != null ? fallbackOf : this;
    }

    /** The shape type. */
    public final int X0() {
        return shapeType;
    }

    public final EditorNode P3() {
        if (textBox == null) {
            // Made on the first call and kept, so later calls get the same EditorNode.
            textBox = new EditorNode(this, 11);
        }
        return textBox;
    }

    /** The text of the shape's paragraphs, each ended by a carriage return but the last. */
    public final String h0() {
        // A shape without children gives an empty string without building the range.
        return firstChild == null ? "" : ww.k(new Gw(firstChild, true, lastChild, true, this), new wI());
    }
}
