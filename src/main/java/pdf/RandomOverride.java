/*
 * A process-wide flag, false until set, that any thread may read or change atomically.
 */
package pdf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the default random is the JDK's own instead of a DRBG; read once, when CryptoUtils loads.
 */
public abstract class RandomOverride {
    public static final AtomicBoolean ENABLED = new AtomicBoolean();
}
