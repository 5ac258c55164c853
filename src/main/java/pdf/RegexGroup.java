package pdf;

/**
 * One group of a regular expression match; the value is "" when the group took no part.
 */
public final class RegexGroup {
    public final String value;

    public RegexGroup(String value) {
        this.value = value;
    }
}
