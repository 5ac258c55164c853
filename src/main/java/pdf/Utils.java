package pdf;

import app.render.HexDigits;
import java.io.ByteArrayOutputStream;

/**
 * Text and byte helpers for the DOCX and RTF writers.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * Fills "{n}" placeholders, as Strings.format does.
     */
    public static String format(String pattern, Object... args) {
        return Strings.format(pattern, args);
    }

    public static boolean hasText(String s) {
        return Strings.hasText(s);
    }

    /**
     * Reads the stream to its end.
     */
    public static byte[] readAllBytes(ByteStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer, 0, buffer.length); n > 0; n = in.read(buffer, 0, buffer.length)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Upper-case hex of length bytes from offset; reversed, the bytes are taken last first, so a
     * little-endian number reads as it is written.
     */
    public static String toHex(int offset, byte[] bytes, int length, boolean reversed) {
        StringBuilder hex = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            int b = bytes[reversed ? offset + length - 1 - i : offset + i] & 0xff;
            hex.append(HexDigits.CHARS[b >> 4]).append(HexDigits.CHARS[b & 0xf]);
        }
        return hex.toString();
    }

    /**
     * Adds a switch to a field code, with a space between when the code has none at its end.
     */
    public static String appendSwitch(String code, String fieldSwitch) {
        return code.endsWith(" ") ? code + fieldSwitch : code + " " + fieldSwitch;
    }
}
