/*
 * Builds a static rank table sized like EntryKinds.codes: slots 0, 2 and 4 get 1 to 3, slots 1, 3
 * and 5 get 4 to 6, and any further slots stay 0.
 */
package pdf;

public abstract class OrdinalMap {

    public static final int[] orderMap = new int[((int[]) EntryKinds.codes.clone()).length];
    static {
        // Needs at least six codes; a shorter array throws an index error, not the
        // NoSuchFieldError these blocks catch.
        try {
            orderMap[0] = 1;
        } catch (java.lang.NoSuchFieldError noSuchFieldError) {
            // ignore this exception
        }
        try {
            orderMap[2] = 2;
        } catch (java.lang.NoSuchFieldError noSuchFieldError) {
            // ignore this exception
        }
        try {
            orderMap[4] = 3;
        } catch (java.lang.NoSuchFieldError noSuchFieldError) {
            // ignore this exception
        }
        try {
            orderMap[1] = 4;
        } catch (java.lang.NoSuchFieldError noSuchFieldError) {
            // ignore this exception
        }
        try {
            orderMap[3] = 5;
        } catch (java.lang.NoSuchFieldError noSuchFieldError) {
            // ignore this exception
        }
        try {
            orderMap[5] = 6;
        } catch (java.lang.NoSuchFieldError noSuchFieldError) {
            // ignore this exception
        }
    }
}
