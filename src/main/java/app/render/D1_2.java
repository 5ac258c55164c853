/*
 * Holds a form field's data and its type code, and maps that code to the RTF field type.
 */
package app.render;

/**
 * A form field: g_3 its data; g1 the field type (70 text, 71 check box, 83 drop-down).
 */
public final class D1_2 extends P2_2 {
    public TG g_3 = new TG();
    public int fieldType = 70;

    public final int g1() {
        return fieldType;
    }

    /** The RTF \fftype: 0 text, 1 check box, 2 drop-down. */
    public final int j1() {
        // Any code other than 71 or 83 gives 0, the same as a text field.
        return fieldType == 71 ? 1 : fieldType == 83 ? 2 : 0;
    }

    @Override
    public int c0() {
        return 25;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Returns false only when the visitor's l0 answers 2 for this field.
        return visitor.l0(this) != 2;
    }
}
