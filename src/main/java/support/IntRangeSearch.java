/*
 * Appends part then last to the builder, which keeps the appended text, and returns the builder's
 * whole content as a string.
 */
package support;

/**
 * Ends a string that is built in parts.
 */
public final class IntRangeSearch {
    /**
     * Appends both parts and returns the whole text.
     */
    public static String finish(StringBuilder builder, String part, String last) {
        return builder.append(part).append(last).toString();
    }
}
