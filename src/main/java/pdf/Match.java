package pdf;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;

/**
 * One match of a regular expression, with every group of the expression.
 */
public final class Match {
    public final MatchResult result;
    public final boolean success = true;
    private final ArrayList<RegexGroup> groups = new ArrayList<>();

    public Match(MatchResult result) {
        this.result = result;
        for (int i = 0; i <= result.groupCount(); i++) {
            String value = result.group(i);
            this.groups.add(new RegexGroup(value == null ? "" : value, value != null));
        }
    }

    /**
     * Group 0 is the whole match.
     */
    public final List<RegexGroup> groups() {
        return this.groups;
    }

    public final int length() {
        return this.result.end() - this.result.start();
    }
}
