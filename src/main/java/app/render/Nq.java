package app.render;

/**
 * Writes RTF: groups, control words and escaped text. Output is held until a() flushes it to a;
 * c counts the chars of the current line (lines are broken after 255), d holds one entry per
 * open group (TRUE for a destination), e is the code page of text.
 */
public final class Nq {
    public vp a;
    public long c;
    public h.ym d;
    public h.vl e;
    private final StringBuilder pending = new StringBuilder();
    private boolean needsDelimiter;

    /** Writes the held output to a. */
    public final void a() {
        if (pending.length() > 0) {
            a.a.c(pending.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            pending.setLength(0);
        }
    }

    private void raw(String text) {
        pending.append(text);
        c += text.length();
        if (pending.length() > 8192) {
            a();
        }
    }

    private void control(String word) {
        if (c > 255) {
            raw("\r\n");
            c = 0;
        }
        raw(word);
        needsDelimiter = true;
    }

    /** Opens a group. */
    public final void x() {
        raw("{");
        needsDelimiter = false;
        d.push(Boolean.FALSE);
    }

    /** Opens a group starting with the control word. */
    public final void h(String word) {
        raw("{");
        needsDelimiter = false;
        d.push(Boolean.TRUE);
        if (!word.isEmpty()) {
            control(word);
        }
    }

    /** Closes the group. */
    public final void w() {
        raw("}");
        needsDelimiter = false;
        d.pop();
    }

    /** Writes a control word. */
    public final void i(String word) {
        control(word);
    }

    /** Writes a control word with a number. */
    public final void C(int value, String word) {
        control(word + value);
    }

    /** Writes a group of the control word and the number as text. */
    public final void B(int value, String word) {
        h(word);
        c(Integer.toString(value));
        w();
    }

    /** Writes the control word when value is set. */
    public final void f(String word, boolean value) {
        if (value) {
            control(word);
        }
    }

    /** Writes the control word with 1 or 0. */
    public final void d(String word, boolean value) {
        C(value ? 1 : 0, word);
    }

    /** Writes a group of the control word and the text, unless the text is empty. */
    public final void k(int flags, String word, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        h(word);
        A(flags, text);
        w();
    }

    /** Writes a group of the control word and the text followed by ';'. */
    public final void q(String word, String text) {
        h(word);
        A(0, text == null ? "" : text);
        z();
        w();
    }

    /** Writes an information group (such as \title), unless the text is empty. */
    public final void s(String word, String text) {
        k(0, word, text);
    }

    /** Writes the control word followed directly by the text (such as a number). */
    public final void t(String word, String text) {
        raw(word);
        needsDelimiter = false;
        A(0, text);
        needsDelimiter = true;
    }

    /** Writes RTF as it is. */
    public final void c(String rtf) {
        if (needsDelimiter) {
            raw(" ");
            needsDelimiter = false;
        }
        raw(rtf);
    }

    /** Writes ';'. */
    public final void z() {
        raw(";");
        needsDelimiter = false;
    }

    /** Writes the int as hex text. */
    public final void F(int value) {
        c(String.format("%08x", value));
    }

    /** Starts binary data written as hex: a line break. */
    public final void G() {
        raw("\r\n");
        c = 0;
        needsDelimiter = false;
    }

    /** Writes a byte as two hex digits. */
    public final void E(byte value) {
        raw(String.format("%02x", value & 0xFF));
        if (c >= 128) {
            raw("\r\n");
            c = 0;
        }
    }

    /** Writes the bytes as hex. */
    public final void n(byte[] bytes) {
        G();
        for (byte b : bytes) {
            E(b);
        }
    }

    /**
     * Writes text, escaping '\\', '{' and '}', tabs, line and paragraph breaks as control
     * words, and chars outside ASCII as \'hh in the code page e, or \\uN when e cannot hold
     * them; with flags 4 a ':' is written as \: (an index subentry separator).
     */
    public final void A(int flags, String text) {
        if (text.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '\\':
                case '{':
                case '}':
                    sb.append('\\').append(ch);
                    continue;
                case '\t':
                    sb.append("\\tab ");
                    continue;
                case '\u000B':
                    sb.append("\\line ");
                    continue;
                case '\r':
                    sb.append("\\par ");
                    continue;
                case '\u00A0':
                    sb.append("\\~");
                    continue;
                case ':':
                    if ((flags & 4) != 0) {
                        sb.append("\\:");
                        continue;
                    }
                    break;
                default:
                    break;
            }
            if (ch >= 0x20 && ch < 0x80) {
                sb.append(ch);
                continue;
            }
            byte[] bytes = e.a(String.valueOf(ch));
            if (bytes.length == 1 && new String(bytes, e.charset).charAt(0) == ch) {
                sb.append(String.format("\\'%02x", bytes[0] & 0xFF));
            } else {
                sb.append("\\u").append((int) (short) ch).append(' ');
            }
        }
        c(sb.toString());
    }
}
