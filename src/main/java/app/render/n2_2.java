/*
 * A math object node whose kind and other math properties sit in one property bag. It visits its
 * children between a start visitor call and an end visitor call.
 */
package app.render;

/**
 * A math object; g_3 holds its properties, among them its kind (s0).
 */
public final class n2_2 extends g2_2 {
    public Properties g_3 = new Properties();

    /**
     * Math object properties; key 0 is the kind (0 oMath, 1 oMathPara, 2 accent, 3 bar,
     * 4 border box, 5 box, 6 delimiter, 7 degree, 8 element, 9 equation array, 10 fraction,
     * 11 denominator, 12 numerator, 13 function, 14 function name, 15 group character, 16 limit,
     * 17 lower limit, 18 upper limit, 19 matrix, 20 matrix row, 21 n-ary, 22 phantom,
     * 23 radical, 24 subscript, 25 superscript, 26 pre-sub-superscript, 27 sub, 28 sub-sup,
     * 29 sup); the others are written as math properties (see vo.w0).
     */
    public static final class Properties extends NI {
        public final int s0() {
            Object kind = e(0);
            // A missing kind reads as 0, so a new object counts as oMath.
            return kind != null ? (Integer) kind : 0;
        }
    }

    @Override
    public int c0() {
        return 35;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // The start call's action decides whether the children are visited, and 2 stops the walk.
        if (!visitChildren(visitor.t0(this), visitor)) {
            return false;
        }
        // The end call also runs when the children were skipped with action 1.
        visitor.s0(this);
        return true;
    }
}
