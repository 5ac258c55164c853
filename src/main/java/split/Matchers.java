/*
 * Base for the character tests used when trimming split parts; DEFAULT never matches, so the trim
 * loops stop at once.
 */
package split;

/**
 * A test on single characters, like Guava's CharMatcher; a splitter trims the characters it
 * matches from both ends of each part.
 */
public abstract class Matchers {
    /**
     * Matches no character, so nothing is trimmed.
     */
    public static final Matchers DEFAULT = new Matchers() {
        @Override
        public boolean matches(char c) {
            return false;
        }
    };

    public abstract boolean matches(char c);
}
