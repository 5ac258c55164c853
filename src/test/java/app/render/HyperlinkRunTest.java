/*
 * Checks which strings the check accepts: a scheme URI and a mail address pass, while spaced text,
 * plain text and hosts that start with a hyphen or end in a dot fail.
 */
package app.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HyperlinkRunTest {
    private static boolean autolink(String text) {
        // The end index passed is the last character's index, not the length.
        return HyperlinkRun.isEmailAddress(0, text.length() - 1, text);
    }

    @Test
    public void recognisesUrisAndMailAddresses() {
        assertTrue(autolink("https://example.com/a"));
        assertTrue(autolink("user@mail.example.org"));
        assertFalse(autolink("a:b c"));
        assertFalse(autolink("user@-bad.org"));
        assertFalse(autolink("user@example."));
        assertFalse(autolink("plain text"));
    }
}
