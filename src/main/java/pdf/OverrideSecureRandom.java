/*
 * Subclasses SecureRandom; the constructor takes a kind and relies on the default SecureRandom
 * construction.
 */
package pdf;

import java.security.SecureRandom;

/**
 * The JDK's SecureRandom, used as the default random when RandomOverride is on; it is not an
 * approved random.
 */
public final class OverrideSecureRandom extends SecureRandom {
    public OverrideSecureRandom(int kind) {
    }
}
