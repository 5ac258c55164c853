/*
 * Supplies the collator used to order names; current reads the default locale at each call.
 */
package pdf;

import java.text.Collator;

/**
 * Collators for sorting names.
 */
public final class Collators {
    private Collators() {
    }

    /**
     * The collator of the default locale.
     */
    public static Collator current() {
        return Collator.getInstance();
    }
}
