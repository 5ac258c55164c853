/*
 * Holds two ints, three byte arrays and one b3.a_2 value, and converts them to and from a
 * positional sequence. j reads elements 0 to 5 in field order a to f, and d writes them back in
 * that same order, so a change to one side's order breaks round trips.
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

public final class a_2 extends l_2 {
    public int a;
    public int b;
    public byte[] c;
    public byte[] d;
    public byte[] e;
    public b3.a_2 f;

    public static a_2 j(r_2 encodable) {
        // A null argument returns null instead of throwing.
        if (encodable == null) return null;
        t seq = t.w(encodable);
        a_2 info = new a_2();
        info.a = ((k_2) seq.x(0)).B();
        info.b = ((k_2) seq.x(1)).B();
        info.c = ((o_2) seq.x(2)).x();
        info.d = ((o_2) seq.x(3)).x();
        info.e = ((o_2) seq.x(4)).x();
        info.f = b3.a_2.j(seq.x(5));
        return info;
    }

    @Override
    public final r_2 d() {
        f_2 vec = new f_2();
        vec.a(new k_2(a));
        vec.a(new k_2(b));
        vec.a(new X_2(c));
        vec.a(new X_2(d));
        vec.a(new X_2(e));
        vec.a(f);
        a0_2 seq = new a0_2(vec);
        seq.b = -1;
        return seq;
    }
}
