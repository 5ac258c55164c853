package app.render;

import app.util.Storage;
import java.nio.charset.StandardCharsets;
import pdf.ByteSink;

/**
 * What a control's storage says about it: its name, from the "\u0003OCXNAME" stream (UTF-16LE,
 * up to the first null character).
 */
public final class OcxInfo {
    public Object name;

    /**
     * The information in the storage, or null when it has no name stream.
     */
    public static OcxInfo read(Storage storage) {
        Object stream = storage.get("\u0003OCXNAME");
        if (stream == null) {
            return null;
        }
        byte[] data = stream instanceof ByteSink ? ((ByteSink) stream).toByteArray() : (byte[]) stream;
        String text = new String(data, StandardCharsets.UTF_16LE);
        int end = text.indexOf('\0');
        OcxInfo info = new OcxInfo();
        info.name = end < 0 ? text : text.substring(0, end);
        return info;
    }
}
