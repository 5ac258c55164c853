/*
 * Pairs a k_2 with a b3.a_2 and writes them as a two-element sequence in that order. j accepts an
 * existing instance, a sequence-like object, or null.
 */
package C3;

import A2.a0_2;
import A2.f_2;
import A2.k_2;
import A2.l_2;
import A2.r_2;
import A2.t;

public final class h_2 extends l_2 {
    public final k_2 a;
    public final b3.a_2 b;

    public h_2(b3.a_2 content) {
        // The content-only constructor always sets the first element to a k_2 built from 0.
        this.a = new k_2(0L);
        this.b = content;
    }

    public h_2(t seq) {
        this.a = k_2.w(seq.x(0));
        this.b = b3.a_2.j(seq.x(1));
    }

    public static final h_2 j(Object obj) {
        if (obj instanceof h_2) {
            return (h_2) obj;
        } else if (obj != null) {
            return new h_2(t.w(obj));
        }
        else {
            return null;
        }
    }

    @Override
    public final r_2 d() {
        f_2 vec = new f_2();
        vec.a(this.a);
        vec.a(this.b);
        a0_2 seq = new a0_2(vec);
        seq.b = -1;
        return seq;
    }
}
