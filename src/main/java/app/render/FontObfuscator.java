/*
 * Scrambles an embedded font in place by XORing its first 32 bytes with bytes taken from a GUID;
 * running it twice restores the data.
 */
package app.render;

import pdf.Guid;

/**
 * Obfuscates embedded fonts as ECMA-376 asks: the first 32 bytes are XORed with the key's 16
 * bytes taken last first.
 */
public final class FontObfuscator {
    private FontObfuscator() {
    }

    public static void obfuscate(byte[] data, Guid key) {
        String digits = key.format("N");
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Each pair of the 32 hex digits becomes one key byte, in text order.
            keyBytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        for (int i = 0; i < data.length && i < 32; i++) {
            // Byte 0 takes keyBytes[15], byte 15 keyBytes[0] and byte 16 keyBytes[15] again; data
            // shorter than 32 bytes is changed only as far as it goes.
            data[i] ^= keyBytes[15 - i % 16];
        }
    }
}
