/*
 * Holds shared default colour values; standard is a single ColorValue created once and shared by
 * every user.
 */
package pdf;

import app.render.ColorValue;

/**
 * Colours the writers fall back to.
 */
public final class ColorDefaults {
    /** The foreground colour when none is set. */
    public static final ColorValue standard = new ColorValue(17);

    private ColorDefaults() {
    }
}
