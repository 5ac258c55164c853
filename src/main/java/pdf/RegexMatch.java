package pdf;

import java.util.regex.Matcher;

/**
 * The first match of a regular expression in a text, with every group of the expression; when
 * nothing matches, every group is empty.
 */
public final class RegexMatch {
    private final RegexGroups groups;
    public final boolean success;

    public RegexMatch(Matcher matcher) {
        this.success = matcher.find();
        this.groups = new RegexGroups(matcher.groupCount() + 1);
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String value = this.success ? matcher.group(i) : null;
            this.groups.add(new RegexGroup(value == null ? "" : value));
        }
    }

    /**
     * Group 0 is the whole match.
     */
    public final RegexGroups groups() {
        return this.groups;
    }

    public final RegexGroup group(int number) {
        return this.groups.group(number);
    }
}
