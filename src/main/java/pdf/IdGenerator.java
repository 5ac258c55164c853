package pdf;

/**
 * Makes the GUID-form ids of text fields, derived from a number, such as
 * "{00000000-0000-0000-0000-000000000003}" for 3.
 */
public final class IdGenerator {
    public static String next(int seed) {
        return String.format("{00000000-0000-0000-0000-%012X}", seed & 0xFFFFFFFFL);
    }
}
