/*
 * Static helpers only; the private constructor prevents instances.
 */
package rtf;

import android.os.Build;

import java.util.Objects;

/**
 * Platform helpers: a is the SDK version of the device.
 */
public final class F_2 {
    /**
     * Read once when the class loads.
     */
    public static final int a = Build.VERSION.SDK_INT;

    private F_2() {
    }

    /** Equality that allows nulls. */
    public static boolean a(Object first, Object second) {
        // Two nulls are equal; a null and a non-null value are not.
        return Objects.equals(first, second);
    }
}
