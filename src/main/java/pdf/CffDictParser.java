/*
 * Turns DICT bytes into a CffDict in one pass. It collects operands until an operator byte
 * arrives, then stores them under that operator. It reads the integer and real forms
 * CffDict.encode writes, so a parsed DICT can be edited and encoded again.
 */
package pdf;

import java.util.ArrayList;

/**
 * Parses CFF DICT data.
 */
public final class CffDictParser {
    private CffDictParser() {
    }

    public static CffDict parse(byte[] data) {
        CffDict dict = new CffDict();
        ArrayList<Number> operands = new ArrayList<>();
        int i = 0;
        // A truncated DICT reads past the array and throws.
        while (i < data.length) {
            int b = data[i++] & 0xFF;
            // Bytes 0 to 21 are operators; 12 is an escape, and its next byte x gives key 1200 +
            // x.
            if (b <= 21) {
                int operator = b == 12 ? 1200 + (data[i++] & 0xFF) : b;
                // A repeated operator overwrites the earlier operands.
                dict.entries.put(operator, operands.toArray(new Number[0]));
                operands.clear();
            } else if (b == 28) {
                // The cast to short keeps the sign, so the bytes 0xFF 0xFE give -2.
                operands.add((short) ((data[i] & 0xFF) << 8 | data[i + 1] & 0xFF));
                i += 2;
            } else if (b == 29) {
                operands.add((data[i] & 0xFF) << 24 | (data[i + 1] & 0xFF) << 16 | (data[i + 2] & 0xFF) << 8 | data[i + 3] & 0xFF);
                i += 4;
            } else if (b == 30) {
                StringBuilder text = new StringBuilder();
                boolean done = false;
                while (!done) {
                    // Each byte holds two nibbles, high first. An 0xF nibble ends the number, and
                    // the loop stops after the byte that holds it.
                    int pair = data[i++] & 0xFF;
                    for (int nibble : new int[] {pair >> 4, pair & 0xF}) {
                        if (nibble == 0xF) {
                            done = true;
                            break;
                        }
                        // Nibbles 0 to 9 are digits, A is a point, B an exponent, C a negative
                        // exponent, and any other nibble a minus sign; 0x2A 0x5F reads as "2.5".
                        text.append(nibble <= 9 ? String.valueOf(nibble) : nibble == 0xA ? "." : nibble == 0xB ? "E" : nibble == 0xC ? "E-" : "-");
                    }
                }
                operands.add(Double.parseDouble(text.toString()));
            } else if (b <= 246) {
                // One byte: 139 gives 0, and 32 gives -107.
                operands.add(b - 139);
            } else if (b <= 250) {
                // 248 followed by 136 gives 256 + 136 + 108 = 500.
                operands.add((b - 247) * 256 + (data[i++] & 0xFF) + 108);
            } else {
                // 252 followed by 136 gives -500.
                operands.add(-(b - 251) * 256 - (data[i++] & 0xFF) - 108);
            }
        }
        return dict;
    }
}
