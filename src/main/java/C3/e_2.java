/*
 * Interface of shared n_2 constants, some built from dotted strings and some taken from B2.a_2.
 * Interface fields are initialized in declaration order, and the helper methods supply the values
 * that need more than one expression.
 */
package C3;

import A2.n_2;

public interface e_2 {
    n_2 a = new n_2("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    /**
     * initB reads a, so a must stay declared above b; if a were moved below b, initB would see a
     * as null.
     */
    n_2 b = initB();
    n_2 c = new n_2("1.3.6.1.4.1.8301.3.1.3.4.2");
    n_2 d = initD();
    /**
     * e, f and i reuse B2.a_2 constants instead of creating new ones.
     */
    n_2 e = B2.a_2.y;
    n_2 f = B2.a_2.d;
    n_2 g = initG();
    n_2 h = initH();
    n_2 i = B2.a_2.x;

    static n_2 initB() {
        new n_2(a, "1");
        new n_2(a, "2");
        new n_2(a, "3");
        new n_2(a, "4");
        new n_2(a, "5");
        n_2 oid3 = new n_2("1.3.6.1.4.1.8301.3.1.3.3");
        new n_2(oid3, "1");
        new n_2(oid3, "2");
        new n_2(oid3, "3");
        new n_2(oid3, "4");
        new n_2(oid3, "5");
        return new n_2("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    static n_2 initD() {
        new n_2("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new n_2("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new n_2("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return B2.a_2.a;
    }

    static n_2 initG() {
        n_2 oid1 = B2.a_2.a;
        n_2 oid2 = B2.a_2.a;
        n_2 oid3 = B2.a_2.a;
        n_2 oid4 = B2.a_2.a;
        return B2.a_2.m;
    }

    static n_2 initH() {
        n_2 oid1 = B2.a_2.a;
        n_2 oid2 = B2.a_2.a;
        n_2 oid3 = B2.a_2.a;
        n_2 oid4 = B2.a_2.a;
        return B2.a_2.w;
    }
}
