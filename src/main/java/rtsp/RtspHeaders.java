/*
 * Wraps the header table built for a message.
 */
package rtsp;

import collect.HeaderTable;
import http.HeaderListBuilder;
import java.util.List;

/**
 * The headers of an RTSP message.
 */
public final class RtspHeaders {
    public final HeaderTable values;

    public RtspHeaders(HeaderListBuilder builder) {
        this.values = builder.values;
    }

    /**
     * The last value given for the name, or null.
     */
    public String get(String name) {
        List<String> all = this.values.getAll(name);
        // Later values override earlier ones: two CSeq values 1 and 2 give "2".
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
