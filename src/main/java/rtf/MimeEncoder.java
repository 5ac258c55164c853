/*
 * Reads a whole ByteSink stream into memory, then encodes it as MIME base64 or quoted-printable,
 * passing each line to writer.writeLine. writer, buffer and chars are public and must be set
 * before either method runs; chars needs room for 76 characters.
 */
package rtf;

import pdf.ByteSink;
import pdf.TextWriter;

/**
 * Writes the bytes of a MIME part as base64 or quoted-printable lines of at most 76 characters.
 * buffer holds the bytes read at a time; chars holds one output line.
 */
public final class MimeEncoder {
    public final byte flags;
    public final int kind;
    public TextWriter writer;
    public byte[] buffer;
    public char[] chars;

    public MimeEncoder(byte flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    /**
     * The stream from its position to its end, as base64 lines of 76 characters.
     */
    public final void writeBase64(ByteSink source) {
        // 57 bytes make one line of 76 base64 characters.
        byte[] all = readAll(source);
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        // Stepping by 57 keeps every line but the last at exactly 76 characters, and the last line
        // holds the rest: 60 bytes give one 76-character line and one of 4. Empty input writes no
        // lines.
        for (int i = 0; i < all.length; i += 57) {
            this.writer.writeLine(encoder.encodeToString(java.util.Arrays.copyOfRange(all, i, Math.min(all.length, i + 57))));
        }
    }

    /**
     * The stream from its position to its end, as quoted-printable text: CR LF pairs stay line
     * ends, and a line longer than 76 characters is broken with a soft break ("=").
     */
    public final void writeQuotedPrintable(ByteSink source) {
        byte[] all = readAll(source);
        int length = 0;
        for (int i = 0; i < all.length; i++) {
            int b = all[i] & 0xFF;
            // Only a CR directly followed by LF counts as a line end; a lone CR or LF is encoded,
            // a CR as =0D.
            if (b == '\r' && i + 1 < all.length && all[i + 1] == '\n') {
                length = endLine(length, false);
                i++;
                continue;
            }
            // A space or tab right before a line end or the end of the data is encoded as =20 or
            // =09, as quoted-printable requires for trailing whitespace.
            boolean atLineEnd = i + 1 == all.length || all[i + 1] == '\r';
            // "=" is never literal because it starts every escape: it becomes =3D, and byte 0xE9
            // becomes =E9.
            boolean literal = b >= 33 && b <= 126 && b != '=' || (b == ' ' || b == '\t') && !atLineEnd;
            int size = literal ? 1 : 3;
            // Breaking once a line would pass 75 characters leaves room for the soft-break "=", so
            // no line exceeds 76 and no three-character escape is split across lines.
            if (length + size > 75) {
                length = endLine(length, true);
            }
            if (literal) {
                this.chars[length++] = (char) b;
            } else {
                this.chars[length++] = '=';
                this.chars[length++] = Character.toUpperCase(Character.forDigit(b >> 4, 16));
                this.chars[length++] = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
            }
        }
        // Writes out a last partial line; data ending in CR LF has already ended its line, so no
        // empty line is added.
        if (length > 0) {
            endLine(length, false);
        }
    }

    /**
     * Always returns 0 so callers reset length in the same assignment.
     */
    private int endLine(int length, boolean soft) {
        if (soft) {
            this.chars[length++] = '=';
        }
        this.writer.writeLine(new String(this.chars, 0, length));
        return 0;
    }

    private byte[] readAll(ByteSink source) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Reads until the sink returns 0 or less; a zero-length buffer reads nothing and gives
        // empty output.
        for (int read = source.read(this.buffer, 0, this.buffer.length); read > 0; read = source.read(this.buffer, 0, this.buffer.length)) {
            bytes.write(this.buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
