/*
 * Three readers decode BRC structures of different sizes from a binary stream into a Border,
 * reusing into when given and making a new one otherwise. The 4- and 8-byte forms share setStyle,
 * which turns style 0xFF into line style 0 with the explicit flag set. They also share readSpace,
 * which splits the packed space, shadow and frame bits. Each reader consumes exactly its
 * structure's size, so the stream ends at the next field.
 */
package app.render;

import pdf.BinaryStream;

/**
 * Reads the border (BRC) structures of Word binary files. A line style of 0xFF means an explicit
 * "no border".
 */
public final class BorderReader {
    private BorderReader() {
    }

    /**
     * The 2-byte BRC of Word 6 and 95: width in bits 0-2 (in 3/4 points), a line style in bits 3-4,
     * shadow in bit 5, ico colour in bits 6-10 and space in bits 11-15.
     */
    public static Border readBorder80(BinaryStream in, Border into) {
        // The mask keeps the sign of the short out of the shifts; for example, 0xFFFF stays 65535
        // instead of -1.
        int value = in.readShort() & 0xffff;
        Border border = into != null ? into : new Border();
        int style = value >> 3 & 3;
        border.lineStyle = style;
        // Multiplying by 6 converts 3/4-point units to eighths; for example, width bits 2 give 12,
        // which is 1.5 points. Style 0 forces the width to 0.
        border.width = style == 0 ? 0 : (value & 7) * 6;
        border.shadow = (value & 0x20) != 0;
        border.color = ColorUtils.fromIco(value >> 6 & 0x1f);
        // No mask is needed here, because after the unsigned mask only the top five bits remain.
        border.space = value >> 11;
        // Only the all-ones value counts as explicit; lineStyle and width are still set from its
        // bits above.
        border.hasExplicitStyle = value == 0xffff;
        return border;
    }

    /**
     * The 4-byte Brc80: width, line style, ico colour, then space in bits 0-4, shadow in bit 5
     * and frame in bit 6.
     */
    public static Border readBorder(BinaryStream in, Border into) {
        Border border = into != null ? into : new Border();
        border.width = in.readByte() & 0xff;
        // Bytes are read in structure order: width, style, colour, then the packed space byte.
        setStyle(border, in.readByte() & 0xff);
        border.color = ColorUtils.fromIco(in.readByte() & 0xff);
        readSpace(border, in.readByte() & 0xff);
        return border;
    }

    /**
     * The 8-byte Brc: a COLORREF, then width, line style and the space, shadow and frame byte; the
     * last byte is unused.
     */
    public static Border readBorderEx(BinaryStream in, Border into) {
        Border border = into != null ? into : new Border();
        border.color = ColorUtils.fromColorRef(in.readInt());
        border.width = in.readByte() & 0xff;
        setStyle(border, in.readByte() & 0xff);
        readSpace(border, in.readByte() & 0xff);
        // Skips the unused last byte so the read consumes all 8 bytes of the structure.
        in.readByte();
        return border;
    }

    private static void setStyle(Border border, int style) {
        border.hasExplicitStyle = style == 0xff;
        border.lineStyle = style == 0xff ? 0 : style;
    }

    private static void readSpace(Border border, int bits) {
        // For example, bits 0x65 give space 5 with shadow on and frame on.
        border.space = bits & 0x1f;
        border.shadow = (bits & 0x20) != 0;
        border.frame = (bits & 0x40) != 0;
    }
}
