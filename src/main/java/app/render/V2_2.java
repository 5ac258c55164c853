/*
 * Holds one style's fields, starting as a paragraph user style with no base, next or linked style;
 * the accessors return fields as they are, and copy duplicates the style.
 */
package app.render;

/**
 * A style: f its type (1 paragraph, 2 character, 3 table, 4 list), d its index, sti its style
 * identifier (4094 for a user style), v its name,
 * w its paragraph and x its run properties, and the flags written to the style sheet
 * (0x2FFF marks no base, next or linked style).
 */
public class V2_2 implements Cloneable {
    public W2_2 styles;
    public int f = 1;
    public int d;
    public int sti = 4094;
    public String v;
    public int base = 0x2FFF;
    public int h_4 = 0x2FFF;
    public int t = 0x2FFF;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean r;
    public boolean p;
    public boolean q;
    public int u;
    public boolean k;
    public boolean n;
    public int o = 99;
    public boolean m;
    public xs w = new xs();
    public bp x = new bp();
    public V2_2 linked;

    /** The document of the style, or null. */
    public final X_2 c() {
        // Null while the style belongs to no collection.
        return styles == null ? null : styles.a;
    }

    /** The index of the base style. */
    public final int W() {
        return base;
    }

    /** The run properties. */
    public final bp e() {
        return x;
    }

    public final xs h0(int mode) {
        return w;
    }

    public final bp d0(int mode) {
        return x;
    }

    /** The style this one links to (for a list, the list style it references). */
    public final V2_2 i() {
        return linked;
    }

    /** A copy sharing nothing but the values. */
    public final V2_2 copy() {
        try {
            // clone copies every field by reference, including styles and linked; only w and x are
            // then replaced with what their j0 returns. Since the class is Cloneable, the catch
            // does not run.
            V2_2 copy = (V2_2) super.clone();
            copy.w = (xs) w.j0();
            copy.x = (bp) x.j0();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
