/*
 * Sorts names with a private copy of a collator and breaks ties with String.compareTo, so two
 * different strings never compare equal.
 */
package pdf;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders names by a collator; names it finds equal are then ordered char by char, so the order is
 * the same on every run. Mode 1 ignores case differences in the collator's part.
 */
public final class NameComparator implements Comparator<String> {
    private final Collator collator;

    public NameComparator(Collator collator, int mode) {
        // The clone keeps the strength change below off the caller's collator.
        this.collator = (Collator) collator.clone();
        if (mode == 1) {
            // SECONDARY strength keeps accent differences and drops case differences.
            this.collator.setStrength(Collator.SECONDARY);
        }
    }

    @Override
    public int compare(String a, String b) {
        int result = this.collator.compare(a, b);
        // In mode 1, "a" and "A" tie in the collator, and compareTo then puts "A" (65) before "a"
        // (97).
        return result != 0 ? result : a.compareTo(b);
    }
}
