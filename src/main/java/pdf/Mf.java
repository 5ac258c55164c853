/*
 * Adds an item to a list and appends text to a builder.
 */
package pdf;

import java.util.List;

/**
 * List and builder helpers.
 */
public final class Mf {
    public static void m(List list, Object item) {
        list.add(item);
    }

    public static void f(StringBuilder builder, String text) {
        builder.append(text);
    }
}
