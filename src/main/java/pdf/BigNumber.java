/*
 * Gives a big integer value together with an int code for its kind.
 */
package pdf;

import java.math.BigInteger;

/**
 * A number held as a BigInteger, with a code for its kind.
 */
public interface BigNumber {
    int getKind();

    BigInteger getValue();
}
