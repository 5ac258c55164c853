/*
 * A paragraph node holding its own properties, its mark's run properties, its style and its list
 * data. It also answers where it sits: last in a cell, last in a story or section body, or in the
 * last section. Most getters return copies made with j0, so callers can change them without
 * touching the paragraph. Visiting runs a start call, then the inline children, then an end call.
 */
package app.render;

/**
 * A paragraph: h_4 its properties, its mark's run properties, its style, and for a list item
 * its list level and label. Its inline nodes are children.
 */
public final class q2_2 extends g2_2 {
    public xs h_4 = new xs();
    public bp markProps = new bp();
    public V2_2 style;
    public a2_2 listLevel;
    public Label label;

    public q2_2() {
    }

    /** An empty paragraph of the document. */
    public q2_2(W_2 document) {
        // Only the owner is set; the paragraph is not added to the document. a0 finds the document
        // through this owner while the paragraph stays detached.
        this.owner = document;
    }

    /** The rendered list label: d the text, e the text for left-to-right reading, when it differs. */
    public static final class Label {
        public String d;
        public String e;
        public bp props = new bp();

        /** The label's run properties (a copy). */
        public final bp c(int mode, boolean resolve) {
            // The copy keeps later edits from reaching the label.
            return (bp) props.j0();
        }
    }

    /** True when the paragraph mark is a tracked deletion. */
    public final boolean V1() {
        return markProps.M0();
    }

    /** True for the last paragraph of a header, footer, footnote or comment, whose group closes it. */
    public final boolean U1() {
        // A paragraph with a next sibling or with no parent is never last.
        if (b != null || parent == null) {
            return false;
        }
        int type = parent.c0();
        return type == 4 || type == 19 || type == 20;
    }

    /** The run properties of the paragraph mark (a copy). */
    public final bp e2(int mode) {
        return (bp) markProps.j0();
    }

    /** A copy of the paragraph properties; 18 gives the values before a tracked change. */
    public final xs f2(int mode) {
        // Mode 18 gives the old values only when the properties are a tracked change that recorded
        // them; otherwise the current values are copied.
        if (mode == 18 && h_4.M0() && h_4.J0().c != null) {
            return (xs) ((xs) h_4.J0().c).j0();
        }
        return (xs) h_4.j0();
    }

    public final V2_2 g2(int mode) {
        // Without a style, a new empty style is returned, so callers need no null check, but
        // changes made to it are not kept.
        return style != null ? style : new V2_2();
    }

    /** True for the last paragraph of a cell. */
    public final boolean F1() {
        // Type 7 is the cell node r_2.
        return b == null && parent != null && parent.c0() == 7;
    }

    /** True for the last paragraph of a section's body. */
    public final boolean I1() {
        // The parent must be of type 3 and sit directly under a section, which is type 2.
        return b == null && parent != null && parent.c0() == 3 && parent.parent != null
                && parent.parent.c0() == 2;
    }

    /** True when the paragraph is in the document's last section. */
    public final boolean G1() {
        g2_2 section = Y(2);
        // A paragraph with no section above it counts as being in the last section.
        return section == null || section.b == null;
    }

    /** The cell the paragraph is in, or null. */
    public final r_2 d2() {
        // Only the direct parent is checked, so a paragraph nested deeper than a cell's direct
        // child gives null.
        return parent instanceof r_2 ? (r_2) parent : null;
    }

    /** True for a list item. */
    public final boolean b2() {
        return listLevel != null;
    }

    /** True when the paragraph has a list label. */
    public final boolean R1() {
        return label != null;
    }

    public final a2_2 J1(boolean resolve) {
        return listLevel;
    }

    public final Label w1() {
        return label;
    }

    /** True when the label has a separate left-to-right text. */
    public final boolean O1() {
        return label != null && label.e != null;
    }

    @Override
    public int c0() {
        return 8;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Action 2 from v0 stops the walk before u0 runs; every other action still ends with u0.
        if (!visitChildren(visitor.v0(this), visitor)) {
            return false;
        }
        visitor.u0(this);
        return true;
    }
}
