/*
 * Holds two process-wide flags as static mutable fields with getters, so a change is seen by every
 * later call to isEnabled or isLegacyMode.
 */
package pdf;

/**
 * Switches for the character mappers fonts get: enabled turns on the mapper for fonts other than
 * the common Windows families, legacyMode keeps the older behaviour without it.
 */
public final class MapperSettings {
    public static boolean enabled = true;
    public static boolean legacyMode;

    private MapperSettings() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isLegacyMode() {
        return legacyMode;
    }
}
