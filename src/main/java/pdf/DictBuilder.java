/*
 * Builds a CFF DICT in memory. put and putRef set operands by operator key in a LinkedHashMap,
 * getValue reads them back, and toBytes writes every entry in first-insertion order, operands
 * before operator. Offsets can be filled in late through putRef because every operand has the same
 * width.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A CFF DICT: operators, in the order they were put, with their integer operands. Keys of 1200
 * and up are the two-byte operators 12 x. Operands are written as five-byte integers, so a DICT's
 * size does not change when its offsets are filled in.
 */
public final class DictBuilder {
    public final Map<Integer, int[]> entries = new LinkedHashMap<>();

    public final void put(int key, int value) {
        // Replaces any earlier operands of the key but keeps the key's first position in the
        // order.
        this.entries.put(key, new int[] {value});
    }

    /**
     * Operand index of key, or defaultValue.
     */
    public final int getValue(int key, int index, int defaultValue) {
        int[] operands = this.entries.get(key);
        return operands != null && index < operands.length ? operands[index] : defaultValue;
    }

    /**
     * Sets operand index of key's count operands, such as the offset (1) of Private's size and
     * offset (2).
     */
    public final void putRef(int key, int value, int index, int count) {
        int[] operands = this.entries.get(key);
        // A missing key, or one with a different operand count, gets a new array of count.
        // Existing operands are kept up to the shorter length, so putRef(k, 300, 1, 2) on a
        // missing key gives {0, 300}.
        if (operands == null || operands.length != count) {
            int[] resized = new int[count];
            if (operands != null) {
                System.arraycopy(operands, 0, resized, 0, Math.min(count, operands.length));
            }
            operands = resized;
            this.entries.put(key, operands);
        }
        operands[index] = value;
    }

    /**
     * The DICT's bytes; an operator without operands is left out.
     */
    public final byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, int[]> entry : this.entries.entrySet()) {
            int[] operands = entry.getValue();
            // An empty operand array would write a bare operator, so the entry is skipped.
            if (operands.length == 0) {
                continue;
            }
            for (int operand : operands) {
                // Operand prefix 29, then four big-endian bytes. write keeps only the low eight
                // bits of each shift, so 300 becomes 29 00 00 01 2C.
                out.write(29);
                out.write(operand >> 24);
                out.write(operand >> 16);
                out.write(operand >> 8);
                out.write(operand);
            }
            int key = entry.getKey();
            // Key 1207 is written as the escape byte 12 followed by 7; smaller keys take one byte.
            if (key >= 1200) {
                out.write(12);
                out.write(key - 1200);
            } else {
                out.write(key);
            }
        }
        return out.toByteArray();
    }
}
