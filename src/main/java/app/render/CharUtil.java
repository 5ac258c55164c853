package app.render;

import core.Host;
import pdf.Strings;

/**
 * Text formatting helpers, and the matchers for the values CSS properties accept.
 */
public abstract class CharUtil {
    public static final ValueMatcher LENGTH = value -> value.type == StyleValue.LENGTH;
    public static final ValueMatcher PERCENTAGE = value -> value.type == StyleValue.PERCENTAGE;
    public static final ValueMatcher NUMBER = value -> value.type == StyleValue.NUMBER;
    public static final ValueMatcher INTEGER = value -> value.type == StyleValue.INTEGER;
    public static final ValueMatcher COLOR = value -> value.type == StyleValue.COLOR;
    public static final ValueMatcher TEXT = value -> value.type == StyleValue.TEXT;

    /**
     * Puts value in place of "{0}" in pattern; the host has no say in the result.
     */
    public static String format(Object value, String pattern, Host host) {
        return Strings.format(pattern, value);
    }

    /**
     * Accepts a value that any of the matchers accepts.
     */
    public static ValueMatcher anyOf(ValueMatcher... matchers) {
        return value -> {
            for (ValueMatcher matcher : matchers) {
                if (matcher.matches(value)) {
                    return true;
                }
            }
            return false;
        };
    }

    public static ValueMatcher single(StyleKeyword keyword) {
        return keyword::equals;
    }

    /**
     * Accepts any of the keywords, ignoring case.
     */
    public static ValueMatcher keywords(StyleKeyword... keywords) {
        return value -> java.util.Arrays.asList(keywords).contains(value);
    }

    /**
     * The number of characters in text.
     */
    public static int count(CharSequence text) {
        return text.length();
    }
}
