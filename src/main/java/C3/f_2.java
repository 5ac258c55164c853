/*
 * Gathers a k_2 or n_2 selector, several byte-array groups and a G3.a_2 array, and d encodes them
 * as nested sequences; the class only encodes. Callers fill the public fields before calling d,
 * and c, e and h must be non-null because their lengths are read.
 */
package C3;

import A2.X_2;
import A2.a0_2;
import A2.k_2;
import A2.l_2;
import A2.n_2;
import A2.r_2;

public final class f_2 extends l_2 {
    public k_2 a;
    public n_2 b;
    public byte[][] c;
    public byte[] d;
    public byte[][] e;
    public byte[] f;
    public byte[] g;
    public G3.a_2[] h;

    @Override
    public final r_2 d() {
        A2.f_2 vec = new A2.f_2();
        // a is written when set; b is used only when a is null, so exactly one of them fills the
        // first element.
        vec.a(this.a == null ? this.b : this.a);

        A2.f_2 cVec = new A2.f_2();
        // Each array in c becomes one element of a sequence of its own; for example, a c holding
        // two arrays gives a two-element inner sequence.
        for (int i = 0; i < this.c.length; ++i) cVec.a(new X_2(c[i]));
        a0_2 cSeq = new a0_2(cVec);
        cSeq.b = -1;
        vec.a(cSeq);

        // d, f and g are each wrapped in a one-element sequence of their own, while c and e become
        // lists.
        A2.f_2 dVec = new A2.f_2();
        dVec.a(new X_2(this.d));
        a0_2 dSeq = new a0_2(dVec);
        dSeq.b = -1;
        vec.a(dSeq);

        A2.f_2 eVec = new A2.f_2();
        for (int i = 0; i < this.e.length; ++i) eVec.a(new X_2(e[i]));
        a0_2 eSeq = new a0_2(eVec);
        eSeq.b = -1;
        vec.a(eSeq);

        A2.f_2 fVec = new A2.f_2();
        fVec.a(new X_2(this.f));
        a0_2 fSeq = new a0_2(fVec);
        fSeq.b = -1;
        vec.a(fSeq);

        A2.f_2 gVec = new A2.f_2();
        gVec.a(new X_2(this.g));
        a0_2 gSeq = new a0_2(gVec);
        gSeq.b = -1;
        vec.a(gSeq);

        A2.f_2 hVec = new A2.f_2();
        // Each h entry becomes a four-element sequence: two three-level byte tables from h4.e_2.p
        // on fields d_3 and e, a two-level table from h4.e_2.n on f, and bytes from h4.e_2.l on g.
        for (int i = 0; i < this.h.length; ++i) {
            A2.f_2 entryVec = new A2.f_2();
            byte[][][] firstSet = h4.e_2.p(this.h[i].d_3);
            A2.f_2 firstVec = new A2.f_2();
            // Each first-level array becomes an inner sequence, so a table shaped [2][3] encodes
            // as two sequences of three elements each.
            for (int j = 0; j < firstSet.length; ++j) {
                A2.f_2 innerVec = new A2.f_2();
                for (int k = 0; k < firstSet[j].length; ++k) innerVec.a(new X_2(firstSet[j][k]));
                a0_2 innerSeq = new a0_2(innerVec);
                innerSeq.b = -1;
                firstVec.a(innerSeq);
            }
            a0_2 firstSeq = new a0_2(firstVec);
            firstSeq.b = -1;
            entryVec.a(firstSeq);

            byte[][][] secondSet = h4.e_2.p(this.h[i].e);
            A2.f_2 secondVec = new A2.f_2();
            for (int j = 0; j < secondSet.length; ++j) {
                A2.f_2 innerVec = new A2.f_2();
                for (int k = 0; k < secondSet[j].length; ++k) innerVec.a(new X_2(secondSet[j][k]));
                a0_2 innerSeq = new a0_2(innerVec);
                innerSeq.b = -1;
                secondVec.a(innerSeq);
            }
            a0_2 secondSeq = new a0_2(secondVec);
            secondSeq.b = -1;
            entryVec.a(secondSeq);

            byte[][] thirdSet = h4.e_2.n(this.h[i].f);
            A2.f_2 thirdVec = new A2.f_2();
            for (int j = 0; j < thirdSet.length; ++j) thirdVec.a(new X_2(thirdSet[j]));
            a0_2 thirdSeq = new a0_2(thirdVec);
            thirdSeq.b = -1;
            entryVec.a(thirdSeq);

            entryVec.a(new X_2(h4.e_2.l(this.h[i].g)));

            a0_2 entrySeq = new a0_2(entryVec);
            entrySeq.b = -1;
            hVec.a(entrySeq);
        }
        a0_2 hSeq = new a0_2(hVec);
        hSeq.b = -1;
        vec.a(hSeq);

        a0_2 seq = new a0_2(vec);
        seq.b = -1;
        return seq;
    }
}
