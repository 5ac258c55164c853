package B2;

import A2.n_2;

/**
 * Identifiers under the BouncyCastle arc 1.3.6.1.4.1.22554.
 */
public interface a_2 {
    n_2 a = new n_2("1.3.6.1.4.1.22554.2.1");
    n_2 m = new n_2("1.3.6.1.4.1.22554.2.2");
    n_2 w = new n_2("1.3.6.1.4.1.22554.2.3");
    n_2 d = new n_2("1.3.6.1.4.1.22554.2.4");
    n_2 x = new n_2("1.3.6.1.4.1.22554.2.5");
    n_2 y = new n_2("1.3.6.1.4.1.22554.4.1");
}
