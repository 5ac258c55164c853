/*
 * Derives repeatable GUIDs by joining the bytes of the given values and hashing them into a
 * name-based UUID.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Makes GUIDs.
 */
public final class GuidFactory {
    private GuidFactory() {
    }

    /**
     * A name-based GUID from the given values, so the same data always gives the same GUID. Byte
     * arrays count by their bytes, anything else by its text.
     */
    public static Guid fromData(Object[] values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (Object value : values) {
            // Values are joined with no separator, so {"ab", "c"} and {"a", "bc"} give the same
            // GUID; a null value counts as the text null.
            byte[] data = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            bytes.write(data, 0, data.length);
        }
        return new Guid(UUID.nameUUIDFromBytes(bytes.toByteArray()));
    }
}
