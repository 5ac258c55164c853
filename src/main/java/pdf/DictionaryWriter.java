/*
 * Turns PDF keys, names and literal strings into Latin-1 bytes for a ByteSink. writeNameEntry and
 * writeTextEntry escape their value and then share writeEntry.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Writes PDF syntax as Latin-1 text into a byte sink; each entry is its key and value, each
 * followed by a space.
 */
public class DictionaryWriter {
    public final ByteSink out;

    public DictionaryWriter(ByteSink out) {
        this.out = out;
    }

    public final void write(String text) {
        // Characters above U+00FF have no ISO-8859-1 byte and are replaced by the charset's
        // replacement byte.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        this.out.write(bytes, 0, bytes.length);
    }

    public final void writeEntry(String key, String value) {
        write(key);
        write(" ");
        write(value);
        write(" ");
    }

    /**
     * Writes name as a PDF name: characters outside ! to ~ and the delimiters are written as #xx.
     */
    public final void writeNameEntry(String key, String name) {
        StringBuilder text = new StringBuilder("/");
        for (char c : name.toCharArray()) {
            // Space, control characters, characters above ~ and the delimiters are escaped, so "A
            // B" becomes /A#20B.
            if (c < '!' || c > '~' || "#()<>[]{}/%".indexOf(c) >= 0) {
                text.append('#').append(String.format("%02X", c & 0xFF));
            } else {
                text.append(c);
            }
        }
        writeEntry(key, text.toString());
    }

    /**
     * Writes text as a PDF literal string, escaping backslashes and parentheses.
     */
    public final void writeTextEntry(String key, String text) {
        // Backslashes are doubled first, so the backslashes added before parentheses are not
        // doubled again: a(b) becomes (a\(b\)).
        writeEntry(key, "(" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")");
    }
}
