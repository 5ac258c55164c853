/*
 * Gives each distinct font object a stable name, the serializer's name plus a counter, and turns
 * byte arrays into text as base64 or, with encodeRaw, lower-case hex.
 */
package pdf;

import java.util.Base64;
import java.util.IdentityHashMap;

/**
 * Names the resources of an export: each font gets its own name (the serializer's name followed by
 * a number, in the order fonts are first seen), and bytes such as images a text form, base64 or,
 * with encodeRaw, hexadecimal.
 */
public class StringSerializer {
    public final String name;
    public final int size;
    public final ExportOptions options;
    public final boolean encodeRaw;
    /**
     * Keyed by identity, so two equal but distinct FontFace objects get separate names.
     */
    private final IdentityHashMap<FontFace, String> fontNames = new IdentityHashMap<>();

    public StringSerializer(String name, int size, ExportOptions options, boolean encodeRaw) {
        this.name = name;
        this.size = size;
        this.options = options;
        this.encodeRaw = encodeRaw;
    }

    public String serialize(FontFace font) {
        return serializeCore(font);
    }

    public final String serializeCore(FontFace font) {
        // size() is read before the new entry goes in, so with name "F" the first font gets "F1",
        // the second "F2", and a repeated font the name it already had.
        return this.fontNames.computeIfAbsent(font, f -> this.name + (this.fontNames.size() + 1));
    }

    public EncodedString encode(byte[] value, EncodeOptions encodeOptions) {
        if (!this.encodeRaw) {
            return new EncodedString(Base64.getEncoder().encodeToString(value));
        }
        StringBuilder hex = new StringBuilder(value.length * 2);
        for (byte b : value) {
            // Masking with 15 after the shift gives the right digit for a negative byte: 0xFF
            // gives "ff".
            hex.append(Character.forDigit(b >> 4 & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return new EncodedString(hex.toString());
    }

    /**
     * Whether what this serializer makes is also written to a log.
     */
    public boolean isLogging() {
        return false;
    }
}
