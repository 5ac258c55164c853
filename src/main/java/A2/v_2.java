/*
 * Writes shape trees as nested RTF groups: f0 opens a shape or group shape and e0 closes it, and
 * each h on the opening side is matched by one w on the closing side, so the two are called in
 * pairs for the same node. c_3 must hold the save state and d_3 the property writer before any of
 * it runs.
 */
package A2;

import app.render.*;

/**
 * Writes shapes ({\shp ...}) and pictures ({\pict ...}) for the save state c_3, with d_3
 * writing the shape properties; b_3 counts the chains of linked text boxes numbered so far.
 * Shape properties: 1 shape type, 2 filled, 3 fill colour, 4 line, 5 line colour, 6 line
 * width, 128 text box id; 20 to 24 the left, top, right and bottom edges and the z-order.
 */
public final class v_2 {
    /**
     * Must stay ascending for Arrays.binarySearch in begin; the k-th key pairs with the k-th name,
     * so 128 is written as lTxid.
     */
    private static final int[] PROPERTY_KEYS = {1, 2, 3, 4, 5, 6, 128};
    private static final String[] PROPERTY_NAMES = {"shapeType", "fFilled", "fillColor", "fLine", "lineColor",
        "lineWidth", "lTxid"};
    /**
     * Ascending too, and in step with POSITION_WORDS: key 22 sits at index 2 and gives \shpright.
     */
    private static final int[] POSITION_KEYS = {20, 21, 22, 23, 24};
    private static final String[] POSITION_WORDS = {"\\shpleft", "\\shptop", "\\shpright", "\\shpbottom", "\\shpz"};

    public final int kind;
    public final short flags;
    public Object c_3;
    public Bp d_3;
    public int b_3;

    public v_2(int kind, short flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /** True for a text box that starts a chain of linked text boxes not yet numbered. */
    public static boolean J(L2_2 shape) {
        return shape.N2() != 0 && !shape.g_3.d(128);
    }

    private gp state() {
        return (gp) c_3;
    }

    /** Starts a shape: {\shp{\*\shpinst, its position and properties; a background is marked as such. */
    public final void z(K2_2 shape, boolean background) {
        begin(shape, "\\shp");
        if (background) {
            d_3.write("fBackground", Boolean.TRUE);
        }
    }

    /** Ends a shape: its picture, when it has one, and the closing of its groups. */
    public final void M(K2_2 shape) {
        // The picture becomes the value of the pib property; the two w calls close \sv and \sp.
        if (shape.imageBytes != null) {
            Nq writer = state().b;
            writer.h("\\sp");
            writer.k(0, "\\sn", "pib");
            writer.h("\\sv");
            g0(shape);
            writer.w();
            writer.w();
        }
        // These close the \*\shpinst and \shp groups opened in begin.
        state().b.w();
        state().b.w();
    }

    /** Starts a shape or group shape; a shape with content opens its text (\shptxt). */
    public final void f0(L2_2 shape) {
        if (shape instanceof K2_2) {
            z((K2_2) shape, false);
            // e0 closes \shptxt on the same test, before M, so the text group spans the shape's
            // children.
            if (shape.firstChild != null) {
                state().b.h("\\shptxt");
            }
        } else {
            begin(shape, "\\shpgrp");
        }
    }

    /** Ends a shape or group shape started by f0. */
    public final void e0(L2_2 shape) {
        if (shape instanceof K2_2) {
            if (shape.firstChild != null) {
                state().b.w();
            }
            M((K2_2) shape);
        } else {
            state().b.w();
            state().b.w();
        }
    }

    /** Writes a picture: {\pict\pngblip followed by the image bytes as hex}. */
    public final void g0(K2_2 picture) {
        Nq writer = state().b;
        writer.h("\\pict");
        writer.i("\\pngblip");
        if (picture.imageBytes != null) {
            writer.n(picture.imageBytes);
        }
        writer.w();
    }

    private void begin(L2_2 shape, String word) {
        Nq writer = state().b;
        writer.h(word);
        writer.h("\\*\\shpinst");
        NI props = shape.g_3;
        // A first pass writes positions and a second the named properties, so positions always
        // come first whatever order the set holds them in; non-Integer positions are skipped.
        for (int n = 0; n < props.getCount(); n++) {
            int k = java.util.Arrays.binarySearch(POSITION_KEYS, props.L(n));
            if (k >= 0 && props.X(n) instanceof Integer) {
                writer.C((Integer) props.X(n), POSITION_WORDS[k]);
            }
        }
        for (int n = 0; n < props.getCount(); n++) {
            // Unlisted keys give a negative index and are dropped.
            int k = java.util.Arrays.binarySearch(PROPERTY_KEYS, props.L(n));
            if (k >= 0) {
                d_3.write(PROPERTY_NAMES[k], props.X(n));
            }
        }
    }
}
