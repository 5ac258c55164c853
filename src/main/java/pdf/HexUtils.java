/*
 * Holds hex digit tables and a helper that turns the low byte of an int into two digits.
 */
package pdf;

import app.render.HexDigits;
import lookup.CodeTable;

/**
 * Hexadecimal text.
 */
public final class HexUtils {
    /**
     * The digit of each value 0 to 15.
     */
    public static final CodeTable TABLE = new CodeTable("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F");

    private HexUtils() {
    }

    /**
     * Two upper-case digits for the low byte of value.
     */
    public static String toHexByte(int value) {
        // The shift binds before the mask, so 0x1AB gives the digits for 0xA and 0xB.
        return new String(new char[] {HexDigits.CHARS[value >> 4 & 0xf], HexDigits.CHARS[value & 0xf]});
    }
}
