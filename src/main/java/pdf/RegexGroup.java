/*
 * An immutable pair of a group's text and whether it took part; matched tells an empty capture
 * from an absent group.
 */
package pdf;

/**
 * One group of a regular expression match; the value is "" and matched false when the group took
 * no part.
 */
public final class RegexGroup {
    public final String value;
    public final boolean matched;

    public RegexGroup(String value, boolean matched) {
        this.value = value;
        this.matched = matched;
    }
}
