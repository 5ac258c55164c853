/*
 * A row node with a Properties store whose defaults cover the hidden row-end mark, the look flags,
 * the left edge and the height. X0 calls the visitor's x0, then visits the children, then calls
 * w0.
 */
package app.render;

/**
 * A table row: i its properties; its cells are children.
 */
public final class B2_2 extends g2_2 {
    public Properties i = new Properties();

    /**
     * Row properties: 4520 whether the row-end mark is hidden, 5015 the paragraph group id,
     * 4600 the table look flags, 4610 the left edge and 4620 the row height in twips.
     */
    public static final class Properties extends NI {
        public final int V0() {
            // The stored value is cast to Integer, so a value of another type there makes this
            // throw ClassCastException.
            return (Integer) B(4600);
        }

        @Override
        protected Object defaultValue(int key) {
            switch (key) {
                case 4520:
                    return Boolean.FALSE;
                case 4600:
                    return 0x4A0;
                case 4610:
                case 4620:
                    return 0;
                default:
                    return null;
            }
        }
    }

    @Override
    public int c0() {
        return 6;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        visitor.x0(this);
        if (!visitChildren(0, visitor)) {
            // When the children's visit returns false, w0 is not called and the false is passed
            // up, which stops the walk.
            return false;
        }
        visitor.w0(this);
        return true;
    }
}
