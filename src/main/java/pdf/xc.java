/*
 * Filled once at class load, each DigestType ordinal indexes its case number here, so ordinal 0
 * holds 9 and ordinal 3 holds 12.
 */
package pdf;

/**
 * Switch map of the digest variants outside the approved list: case number ordinal + 9.
 */
public final class xc {
    public static final int[] $SwitchMap$h$yc = new int[DigestType.values().length];

    static {
        for (DigestType type : DigestType.values()) {
            $SwitchMap$h$yc[type.ordinal()] = type.ordinal() + 9;
        }
    }
}
