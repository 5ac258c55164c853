/*
 * Wraps a pdf.C0_2 of values by int id; c reads the entry at an index as a ZF group.
 */
package app.render;

/**
 * Values kept in the order of their int ids: the revision save ids, or the paragraph groups
 * (c gives the group at an index).
 */
public final class v8 {
    public final pdf.C0_2 a = new pdf.C0_2();

    public final ZF c(int index) {
        return (ZF) a.j(index);
    }
}
