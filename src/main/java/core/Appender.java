/*
 * Static helpers that append to a raw List or a StringBuilder; the private constructor allows no
 * instances.
 */
package core;

import java.util.List;

/**
 * Adds items to lists and text to builders.
 */
public final class Appender {
    private Appender() {
    }

    public static void addItem(List list, Object item) {
        list.add(item);
    }

    public static void appendText(StringBuilder builder, String text) {
        builder.append(text);
    }
}
