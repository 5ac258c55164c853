/*
 * Wraps the matcher's next find in a Match.
 */
package pdf;

import java.util.regex.Matcher;

/**
 * The next match of a regular expression that the matcher finds.
 */
public final class RegexMatch extends Match {
    public RegexMatch(Matcher matcher) {
        // Each construction calls find once and advances the matcher. When no match remains, a
        // null result is passed along with the group count.
        super(matcher.find() ? matcher.toMatchResult() : null, matcher.groupCount());
    }

    public final RegexGroup group(int number) {
        return groups().group(number);
    }
}
