package pdf;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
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
     * Options as bits: 1 ignores case, 2 makes ^ and $ match at line ends, 16 lets . match line
     * ends; other bits are ignored.
     */
    public ElementCache(String pattern, int options) {
        int flags = ((options & 1) != 0 ? Pattern.CASE_INSENSITIVE : 0) | ((options & 2) != 0 ? Pattern.MULTILINE : 0)
                | ((options & 16) != 0 ? Pattern.DOTALL : 0);
        this.entries = new HashMap<>();
        this.pattern = Pattern.compile(pattern, flags);
    }

    public final RegexMatch match(String text) {
        return new RegexMatch(this.pattern.matcher(text));
    }

    /**
     * Every match of the pattern in text from start on, in order.
     */
    public static MatchList findAll(ElementCache cache, String text, int start) {
        java.util.regex.Matcher matcher = cache.pattern.matcher(text);
        matcher.region(start, text.length());
        MatchList list = new MatchList();
        for (RegexMatch match = new RegexMatch(matcher); match.success; match = new RegexMatch(matcher)) {
            list.matches.add(match);
        }
        return list;
    }

    /**
     * The group of entries filed under key; a missing key gets a new empty group. Only mode 0,
     * plain lookup, is in use.
     */
    public static EntryGroup lookup(ElementCache cache, Object key, int mode) {
        return (EntryGroup) cache.entries.computeIfAbsent(key, k -> new EntryGroup());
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
}
