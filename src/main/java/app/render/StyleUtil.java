/*
 * Static checks on styles: whether a style can be exported, whether a style number is in range,
 * and how header and footer kinds map to even, odd or first.
 */
package app.render;

/**
 * Checks on styles and style numbers.
 */
public final class StyleUtil {
    private StyleUtil() {
    }

    /**
     * Whether the style is written: it has a name and a known type.
     */
    public static boolean isExportable(Style style) {
        // A null style, or a type outside 1 to 4, makes the style not exportable.
        return style != null && style.name != null && style.type >= 1 && style.type <= 4;
    }

    /**
     * Whether the number names a style; 12287 and the numbers above 4094 stand for none.
     */
    public static boolean isValidIndex(int istd) {
        // Accepts 0 to 4094. Negative numbers and numbers from 4095 up fail, 12287 among them.
        return istd >= 0 && istd < 4095;
    }

    /**
     * The kind (0 even, 1 odd, 2 first) of a header or footer kind (0 even header, 1 primary
     * header, 2 even footer, 3 primary footer, 4 first page header, 5 first page footer).
     */
    public static int toHeaderFooterKind(int kind) {
        // Example: kind 3 (primary footer) reaches default and gives 1. Any value not listed, even
        // a negative one, also gives 1.
        switch (kind) {
            case 0:
            case 2:
                return 0;
            case 4:
            case 5:
                return 2;
            default:
                return 1;
        }
    }
}
