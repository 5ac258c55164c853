/*
 * Holds one shared default number style and one shared number format for the whole program.
 */
package pdf;

import app.render.FormatTypes;
import format.NumberStyle;

/**
 * The culture-neutral formatting settings.
 */
public final class FormatDefaults {
    public static final NumberStyle DEFAULT = new NumberStyle();
    public static final FormatTypes.NumberFormat numberFormat = new FormatTypes.NumberFormat();

    private FormatDefaults() {
    }
}
