/*
 * Holds a CFF DICT as operand arrays keyed by operator, in the order each was first put, and turns
 * it back into DICT bytes. Integers take their shortest CFF form, except under the offset
 * operators, which always take the five-byte form so that setting an offset never changes the
 * DICT's size. Doubles take the nibble-packed real form. The font writers rely on this fixed size
 * to measure a DICT before its offsets are known.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A CFF DICT: the operands of each operator, in the order given. Two-byte operators (12 x) are
 * keyed 1200 + x.
 */
public final class CffDict {
    /** Operators whose operands are offsets, written in five bytes so their size never changes. */
    private static final int[] OFFSET_OPERATORS = {15, 16, 17, 18, 19, 1236, 1237};

    /**
     * A LinkedHashMap, so encode writes operators in insertion order; putting an existing operator
     * again replaces its operands but keeps its place.
     */
    public final LinkedHashMap<Integer, Number[]> entries = new LinkedHashMap<>();

    /**
     * The operand at index of the operator, as an int; fallback when there is none.
     */
    public int getInt(int operator, int index, int fallback) {
        Number[] operands = this.entries.get(operator);
        // An index past the operands also gives fallback, and intValue truncates a real operand.
        return operands != null && index < operands.length ? operands[index].intValue() : fallback;
    }

    /**
     * Where the Private DICT starts: the second operand of operator 18.
     */
    public int getPrivateOffset() {
        return getInt(18, 1, 0);
    }

    /**
     * The DICT as bytes.
     */
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, Number[]> entry : this.entries.entrySet()) {
            int operator = entry.getKey();
            // Decided per operator, so every integer operand of an offset operator takes five
            // bytes, including both Private operands, size and offset.
            boolean offset = java.util.Arrays.stream(OFFSET_OPERATORS).anyMatch(o -> o == operator);
            for (Number operand : entry.getValue()) {
                if (operand instanceof Double) {
                    writeReal(out, (Double) operand);
                } else {
                    writeInt(out, operand.intValue(), offset);
                }
            }
            // Operands come before their operator. A key of 1200 or more goes back to the escape
            // byte 12 followed by key minus 1200, so 1236 becomes 12 36.
            if (operator >= 1200) {
                out.write(12);
                out.write(operator - 1200);
            } else {
                out.write(operator);
            }
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int v, boolean fiveBytes) {
        // Offsets, and anything outside the short range, take five bytes: 29 followed by a
        // big-endian int.
        if (fiveBytes || v < -32768 || v > 32767) {
            out.write(29);
            out.write(v >> 24);
            out.write(v >> 16);
            out.write(v >> 8);
            out.write(v);
        } else if (v >= -107 && v <= 107) {
            // One byte: 0 is written as 139.
            out.write(v + 139);
        } else if (v >= 108 && v <= 1131) {
            // Two bytes for 108 to 1131. 500 gives 392, so the bytes are 248 and then 136; write
            // keeps only the low eight bits.
            out.write((v - 108 >> 8) + 247);
            out.write(v - 108);
        } else if (v >= -1131 && v <= -108) {
            // The negative mirror: -500 gives 252 and then 136.
            out.write((-v - 108 >> 8) + 251);
            out.write(-v - 108);
        } else {
            // Anything else takes three bytes, 28 and a big-endian short, so 2000 gives 28, 7,
            // 208.
            out.write(28);
            out.write(v >> 8);
            out.write(v);
        }
    }

    private static void writeReal(ByteArrayOutputStream out, double value) {
        // Maps Double.toString output onto the real-number nibble letters. E- is replaced before E
        // so a negative exponent becomes one nibble, and Character.digit then reads a, b, c and e
        // as 10, 11, 12 and 14.
        String text = Double.toString(value).replace("E-", "c").replace('E', 'b').replace('.', 'a').replace('-', 'e');
        out.write(30);
        int pending = -1;
        // Runs one past the end to add the 0xF terminator nibble. 2.5 becomes "2a5", the nibbles
        // 2, A, 5, F, and the bytes 0x2A 0x5F.
        for (int i = 0; i <= text.length(); i++) {
            int nibble = i == text.length() ? 0xF : Character.digit(text.charAt(i), 16);
            if (pending < 0) {
                pending = nibble;
            } else {
                out.write(pending << 4 | nibble);
                pending = -1;
            }
        }
        // An odd nibble count leaves the terminator on its own, so it is padded with another 0xF;
        // -1.5 ends in 0xFF.
        if (pending >= 0) {
            out.write(pending << 4 | 0xF);
        }
    }
}
