/*
 * A mutable holder for the two BigInteger parts of a key; both are null until set.
 */
package pdf;

import java.math.BigInteger;

/**
 * The modulus and exponent of an RSA public key.
 */
public final class KeyValues {
    public BigInteger modulus;
    public BigInteger exponent;
}
