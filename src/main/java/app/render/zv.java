package app.render;

import pdf.P3_2;

/**
 * The header of an OLE object's storage (its "\u0001Ole" stream): a its flags.
 */
public final class zv {
    public int a;

    /** The header of the storage, or null when it has none. */
    public static zv B0(P3_2 storage) {
        byte[] bytes = storage.streams.get("\u0001Ole");
        if (bytes == null || bytes.length < 8) {
            return null;
        }
        zv header = new zv();
        header.a = bytes[4] & 0xFF | (bytes[5] & 0xFF) << 8 | (bytes[6] & 0xFF) << 16 | (bytes[7] & 0xFF) << 24;
        return header;
    }
}
