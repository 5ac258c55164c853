/*
 * Appends to the caller's builder, so the result also holds whatever the builder had before.
 */
package util;

/**
 * Joins strings through a builder.
 */
public final class StringConcat {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
