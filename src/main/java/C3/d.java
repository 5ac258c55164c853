/*
 * Immutable record of two ints and an S3.a_2, created from values or from the first three elements
 * of a sequence; d writes a, b and c.a() back in that order.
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

public final class d extends l_2 {
    public final int a;
    public final int b;
    public final S3.a_2 c;

    public d(int a, int b, S3.a_2 c) {
        this.a = a;
        this.b = b;
        this.c = new S3.a_2(c);
    }

    public d(t seq) {
        a = ((k_2)seq.x(0)).B();
        b = ((k_2)seq.x(1)).B();
        // Element 2 is cast to o_2, so any other element type there throws ClassCastException.
        c = new S3.a_2(((o_2)seq.x(2)).x());
    }

    @Override
    public final r_2 d() {
        f_2 vec = new f_2();
        vec.a(new k_2(a));
        vec.a(new k_2(b));
        vec.a(new X_2(c.a()));
        a0_2 seq = new a0_2(vec);
        seq.b = -1;
        return seq;
    }
}
