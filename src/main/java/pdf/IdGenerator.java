/*
 * Hands out ids two ways: a process-wide counter behind one shared instance, and a fixed GUID-form
 * string built from a number.
 */
package pdf;

/**
 * Makes the GUID-form ids of text fields, derived from a number, such as
 * "{00000000-0000-0000-0000-000000000003}" for 3, and numbered ids unique in the process.
 */
public final class IdGenerator {
    private static final IdGenerator INSTANCE = new IdGenerator();

    private int last;

    public static IdGenerator instance() {
        return INSTANCE;
    }

    /**
     * A new id each call: the prefix and the next number, such as "N1".
     */
    public synchronized String nextId(String prefix) {
        return prefix + ++this.last;
    }

    public static String next(int seed) {
        // The mask reads seed as unsigned, so -1 gives 0000FFFFFFFF in the last group rather than
        // a sign-extended value.
        return String.format("{00000000-0000-0000-0000-%012X}", seed & 0xFFFFFFFFL);
    }
}
