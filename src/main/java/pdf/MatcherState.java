package pdf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A matcher of a pattern for one thread, with whether its last find found a match.
 */
public final class MatcherState {
    public final Matcher matcher;
    public boolean found;

    public MatcherState(Pattern pattern) {
        this.matcher = pattern.matcher("");
    }

    /**
     * The groups of the last match, group 0 the whole of it.
     */
    public RegexGroups groups() {
        return new Match(this.found ? this.matcher.toMatchResult() : null, this.matcher.groupCount()).groups();
    }
}
