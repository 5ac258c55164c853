package pdf;

/**
 * Text building helpers.
 */
public final class pc {
    private pc() {
    }

    /** Appends the four texts in order. */
    public static void r(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
