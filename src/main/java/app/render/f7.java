/*
 * Holds a laid-out chart's data and lists, all created with it, and two separate lists of related
 * charts. a(byAxis) returns the live axis-sharing list when byAxis is true, else the data-sharing
 * list.
 */
package app.render;

import java.util.ArrayList;

import video.editor.EditorNode;

/**
 * A chart as laid out: a its data, k the entries of its axis layout in force (k.c), o the entries
 * added to it, n the node (an EditorNode of kind 24 over the chart, whose extra and payload are
 * pdf.j4_2 maps) that pairs its axis entries, and the charts it shares axes (a(true)) or data (a(false)) with.
 */
public final class f7 {
    public N8 a = new N8();
    public final Layout k = new Layout();
    public final ArrayList<u9> o = new ArrayList<>();
    /**
     * The node is created with this chart and two new empty maps.
     */
    public final EditorNode n = new EditorNode(24, this, new pdf.j4_2(), new pdf.j4_2());
    public final ArrayList<f7> sharingAxes = new ArrayList<>();
    public final ArrayList<f7> sharingData = new ArrayList<>();

    /** The axis layout of a chart: c its entries. */
    public static final class Layout {
        public final ArrayList<u9> c = new ArrayList<>();
    }

    public ArrayList<f7> a(boolean byAxis) {
        return byAxis ? sharingAxes : sharingData;
    }
}
