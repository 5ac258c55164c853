/*
 * Static one-line wrappers over List and StringBuilder, plus helpers that pack two ints into a
 * long and replace text in a builder. The wrappers add or append directly with no checks, so they
 * behave as List and StringBuilder do on null input and on lists that cannot be changed.
 */
package pdf;

import java.util.Collection;
import java.util.List;

/**
 * List and packed-pair helpers.
 */
public abstract class ListUtil {
    public static void add(List list, Object item) {
        list.add(item);
    }

    public static void append(List list, Object item) {
        list.add(item);
    }

    public static void append(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void appendTo(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void appendAll(List list, List items) {
        list.addAll(items);
    }

    public static void appendElement(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void addBytes(List list, byte[] bytes) {
        list.add(bytes);
    }

    public static void addAll(List list, Collection items) {
        list.addAll(items);
    }

    /**
     * Packs low into the low 32 bits and high into the high 32 bits.
     */
    public static long pack(int low, int high) {
        // Masking low stops its sign from filling the high half: pack(-1, 2) gives
        // 0x00000002FFFFFFFF, while an unmasked -1 would set all 64 bits.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    /**
     * Appends the pattern with its "{n}" places filled, as Strings.format does.
     */
    public static void appendFormatted(StringBuilder builder, String pattern, Object... args) {
        builder.append(Strings.format(pattern, args));
    }

    public static boolean valuesEqual(long a, long b) {
        return a == b;
    }

    /**
     * Removes count items starting at index.
     */
    public static void removeRange(List list, int index, int count) {
        // Clearing a subList view removes the items from the backing list; an index + count past
        // the size throws IndexOutOfBoundsException.
        list.subList(index, index + count).clear();
    }

    /**
     * Puts item at the end of list, as add does.
     */
    public static void copy(List list, Object item) {
        list.add(item);
    }

    public static void appendFormat(StringBuilder builder, String pattern, Object... args) {
        builder.append(Strings.format(pattern, args));
    }

    public static int compareInts(int a, int b) {
        // Integer.compare returns a negative, zero or positive result and cannot overflow, unlike
        // a - b.
        return Integer.compare(a, b);
    }

    /**
     * Coordinates packed into a long: x in the low 32 bits, y in the high 32 bits.
     */
    public static long packCoords(int x, int y) {
        // Same layout as pack, with x low and y high; packCoords(3, -1) gives 0xFFFFFFFF00000003.
        return (long) y << 32 | x & 0xFFFFFFFFL;
    }

    /** As add. */
    public static void m(List list, Object item) {
        list.add(item);
    }

    /** As appendAll. */
    public static void s(List list, List items) {
        list.addAll(items);
    }

    public static void addItem(List list, Object item) {
        list.add(item);
    }

    /**
     * Adds item unless the list holds an equal one already.
     */
    public static void addUnique(List list, Object item) {
        // contains uses equals, so this is a linear scan, and an equal but distinct object is not
        // added.
        if (!list.contains(item)) {
            list.add(item);
        }
    }

    public static void appendText(StringBuilder builder, String text) {
        builder.append(text);
    }

    /**
     * Replaces every occurrence of token in the builder, left to right.
     */
    public static void replaceAll(StringBuilder builder, String token, String replacement) {
        // The search resumes after the inserted replacement, so a replacement that contains the
        // token is not replaced again: replacing "a" with "aa" in "aXa" gives "aaXaa".
        for (int i = builder.indexOf(token); i >= 0; i = builder.indexOf(token, i + replacement.length())) {
            builder.replace(i, i + token.length(), replacement);
        }
    }
}
