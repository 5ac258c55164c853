/*
 * Seven-field version of the same pattern: j reads a sequence by position and d writes the fields
 * in the same order, so values round-trip unchanged.
 */
package C3;

import A2.X_2;
import A2.a0_2;
import A2.f_2;
import A2.k_2;
import A2.l_2;
import A2.o_2;
import A2.r_2;
import A2.t;

public final class c extends l_2 {
    public int a;
    public int b;
    public byte[] c;
    public byte[] d;
    public byte[] e;
    public byte[] f;
    public byte[] g;

    public static c j(r_2 encodable) {
        // A null argument returns null instead of throwing.
        if (encodable == null) return null;
        t seq = t.w(encodable);
        c info = new c();
        info.a = ((k_2) seq.x(0)).B();
        info.b = ((k_2) seq.x(1)).B();
        info.c = ((o_2) seq.x(2)).x();
        info.d = ((o_2) seq.x(3)).x();
        // Positions 4, 5 and 6 hold f, g and e, not e, f and g. d mirrors this order, so the two
        // methods must change together.
        info.f = ((o_2) seq.x(4)).x();
        info.g = ((o_2) seq.x(5)).x();
        info.e = ((o_2) seq.x(6)).x();
        return info;
    }

    @Override
    public final r_2 d() {
        f_2 vec = new f_2();
        vec.a(new k_2(a));
        vec.a(new k_2(b));
        vec.a(new X_2(c));
        vec.a(new X_2(d));
        vec.a(new X_2(f));
        vec.a(new X_2(g));
        vec.a(new X_2(e));
        a0_2 seq = new a0_2(vec);
        seq.b = -1;
        return seq;
    }
}
