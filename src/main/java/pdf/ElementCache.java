package pdf;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keyed table of values, such as a code to its keyword; a sorted cache keeps its keys in order
 * whatever order they were put in. A cache made from a pattern holds a compiled regular expression
 * instead.
 */
public final class ElementCache {
    public final Map<Object, Object> entries;
    private final Pattern pattern;

    public ElementCache(boolean sorted) {
        this.entries = sorted ? new TreeMap<>() : new HashMap<>();
        this.pattern = null;
    }

    /**
     * Options are java.util.regex.Pattern flags, as the callers give them: 66 ignores case, 8 makes
     * ^ and $ match at line ends.
     */
    public ElementCache(String pattern, int options) {
        this.entries = new HashMap<>();
        this.pattern = Pattern.compile(pattern, options);
    }

    public final RegexMatch match(String text) {
        return new RegexMatch(this.pattern.matcher(text));
    }

    /**
     * A key put again takes the new value.
     */
    public final void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    /**
     * The int key put with this value, or Integer.MIN_VALUE.
     */
    public final int lookup(Object value) {
        Object key = getKeyOrDefault(value, null);
        return key == null ? Integer.MIN_VALUE : (Integer) key;
    }

    public final Object getValueOrDefault(Object fallback, Object key) {
        Object value = this.entries.get(key);
        return value == null ? fallback : value;
    }

    /**
     * The first key, in the cache's order, put with this value.
     */
    public final <T> T getKeyOrDefault(Object value, T fallback) {
        for (Map.Entry<Object, Object> entry : this.entries.entrySet()) {
            if (entry.getValue().equals(value)) {
                return (T) entry.getKey();
            }
        }
        return fallback;
    }

    /**
     * The int value of key, or defaultValue when the key is absent.
     */
    public final int lookup(int defaultValue, Object key) {
        Object value = this.entries.get(key);
        return value == null ? defaultValue : (Integer) value;
    }

    /**
     * text with every regular expression metacharacter taken literally.
     */
    public static String escape(String text) {
        return Pattern.quote(text);
    }

    /**
     * Every match of the cache's pattern in text from start on.
     */
    public static MatchList matchAll(ElementCache cache, String text, int start) {
        MatchList list = new MatchList();
        Matcher matcher = cache.pattern.matcher(text);
        for (boolean found = matcher.find(start); found; found = matcher.find()) {
            list.items.add(new Match(matcher.toMatchResult()));
        }
        return list;
    }
}
