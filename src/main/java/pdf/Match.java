/*
 * Builds a fixed list of groups from a regex match result, turning absent groups into empty ones
 * marked as not matched.
 */
package pdf;

import java.util.regex.MatchResult;

/**
 * A match of a regular expression, or the lack of one, with every group of the expression; when
 * nothing matched, result is null and every group is empty.
 */
public class Match {
    public final MatchResult result;
    public final boolean success;
    private final RegexGroups groups;

    public Match(MatchResult result, int groupCount) {
        this.result = result;
        this.success = result != null;
        // One slot more than groupCount, because group 0 is the whole match.
        this.groups = new RegexGroups(groupCount + 1);
        for (int i = 0; i <= groupCount; i++) {
            // A group that took no part in the match gives null and is stored as an empty value
            // with its flag false, which tells it apart from a group that matched empty text.
            String value = result != null ? result.group(i) : null;
            this.groups.add(new RegexGroup(value == null ? "" : value, value != null));
        }
    }

    /**
     * Group 0 is the whole match.
     */
    public final RegexGroups groups() {
        return this.groups;
    }

    /**
     * Needs a successful match; when result is null this throws NullPointerException.
     */
    public final int length() {
        return this.result.end() - this.result.start();
    }
}
