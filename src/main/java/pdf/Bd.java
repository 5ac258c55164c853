/*
 * Fills an array indexed by FipsDigestType ordinal once, when the class loads, with that ordinal
 * plus one, so the first constant maps to 1.
 */
package pdf;

/**
 * Switch map of the approved digest variants: case number ordinal + 1.
 */
public final class Bd {
    public static final int[] $SwitchMap$h$Cd = new int[FipsDigestType.values().length];

    static {
        for (FipsDigestType type : FipsDigestType.values()) {
            $SwitchMap$h$Cd[type.ordinal()] = type.ordinal() + 1;
        }
    }
}
