package pdf;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The first match of a regular expression in a text, with every group of the expression; when
 * nothing matches, every group is empty.
 */
public final class RegexMatch {
    private final ArrayList<RegexGroup> groups;
    public final boolean success;

    public RegexMatch(Matcher matcher) {
        this.success = matcher.find();
        this.groups = new ArrayList<>(matcher.groupCount() + 1);
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String value = this.success ? matcher.group(i) : null;
            this.groups.add(new RegexGroup(value == null ? "" : value, value != null));
        }
    }

    /**
     * Group 0 is the whole match.
     */
    public final List<RegexGroup> groups() {
        return this.groups;
    }
}
