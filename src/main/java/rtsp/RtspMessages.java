/*
 * Turns a request into the lines of an RTSP/1.0 message: a request line built from the method name
 * table, then header lines, a blank line and the body.
 */
package rtsp;

import collect.LineList;
import java.util.List;
import java.util.Map;

/**
 * Writes RTSP/1.0 requests as lines.
 */
public final class RtspMessages {
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private RtspMessages() {
    }

    /**
     * The name of a method code, 1 (ANNOUNCE) to 12 (TEARDOWN).
     */
    public static String methodName(int method) {
        // Codes outside 1 to 12 throw, so index 0 of the table is never returned.
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalArgumentException("Unknown method " + method);
        }
        return METHODS[method];
    }

    /**
     * The request line, one line per header value, an empty line and the body.
     */
    public static LineList serialize(RtspRequest request) {
        LineList lines = new LineList();
        lines.add(methodName(request.method) + " " + request.uri + " RTSP/1.0");
        // A header with several values gives one line per value, in the table's order.
        for (Map.Entry<String, List<String>> header : request.headers.values.map.entrySet()) {
            for (String value : header.getValue()) {
                lines.add(header.getKey() + ": " + value);
            }
        }
        // The blank line ends the headers; the body follows it.
        lines.add("");
        lines.add(request.body);
        return lines;
    }
}
