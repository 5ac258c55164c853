/*
 * Its domain stays unset until RectUtil.initialize has checked the source.
 */
package pdf;

import java.security.SecureRandom;

/**
 * A secure random source bound to the algorithm domain it serves.
 */
public final class RandomSource extends SecureRandom {
    public Domain domain;
}
