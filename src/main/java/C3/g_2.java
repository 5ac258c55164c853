/*
 * Encodes a selector, a k_2 value, two lists of byte arrays and one wrapped byte array as a single
 * nested sequence. Callers fill the public fields before calling d.
 */
package C3;

import A2.X_2;
import A2.a0_2;
import A2.f_2;
import A2.k_2;
import A2.l_2;
import A2.n_2;
import A2.r_2;

public final class g_2 extends l_2 {
    public k_2 a;
    public n_2 b;
    public k_2 c;
    public byte[][] d;
    public byte[][] e;
    public byte[] f;

    @Override
    public final r_2 d() {
        f_2 vec = new f_2();
        // b is used only when a is null.
        vec.a(this.a == null ? this.b : this.a);
        vec.a(this.c);

        f_2 dVec = new f_2();
        // d and e must be non-null because their lengths are read; f instead goes into a
        // one-element sequence of its own.
        for (int i = 0; i < this.d.length; ++i) {
            dVec.a(new X_2(d[i]));
        }
        a0_2 dSeq = new a0_2(dVec);
        dSeq.b = -1;
        vec.a(dSeq);

        f_2 eVec = new f_2();
        for (int i = 0; i < this.e.length; ++i) {
            eVec.a(new X_2(e[i]));
        }
        a0_2 eSeq = new a0_2(eVec);
        eSeq.b = -1;
        vec.a(eSeq);

        f_2 fVec = new f_2();
        fVec.a(new X_2(this.f));
        a0_2 fSeq = new a0_2(fVec);
        fSeq.b = -1;
        vec.a(fSeq);

        a0_2 seq = new a0_2(vec);
        seq.b = -1;
        return seq;
    }
}
