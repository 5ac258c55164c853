/*
 * Wraps a UUID and renders it either as bytes in .NET order or as text in the N, B or default
 * form.
 */
package pdf;

import java.util.UUID;

/**
 * A GUID.
 */
public final class Guid {
    public final UUID value;

    public Guid(UUID value) {
        this.value = value;
    }

    /**
     * The 16 bytes in .NET order: the first three fields little-endian, the last eight bytes as
     * they are.
     */
    public byte[] toByteArray() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(16);
        long high = this.value.getMostSignificantBits();
        // For 00112233-4455-6677-... the first eight bytes are 33 22 11 00 55 44 77 66.
        buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt((int) (high >>> 32)).putShort((short) (high >>> 16)).putShort((short) high);
        buffer.order(java.nio.ByteOrder.BIG_ENDIAN).putLong(this.value.getLeastSignificantBits());
        return buffer.array();
    }

    /**
     * The text in one of the .NET formats: "N" bare digits, "B" in braces, anything else with
     * hyphens only.
     */
    public String format(String format) {
        String text = this.value.toString();
        // A null format throws, as a switch on a null String does.
        switch (format) {
            case "N":
                // N gives 32 hex digits with no hyphens.
                return text.replace("-", "");
            case "B":
                return "{" + text + "}";
            default:
                return text;
        }
    }
}
