/*
 * Appends each given string, in order, to the caller's builder, which it changes.
 */
package pdf;

/**
 * Appends several strings in one call.
 */
public final class StringConcat {
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
