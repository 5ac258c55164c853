/*
 * Builds a header table for one request; add trims each name and value and returns the builder, so
 * calls can be chained.
 */
package http;

import collect.HeaderTable;

/**
 * Collects the headers of one RTSP request, starting with its sequence number, user agent and
 * session.
 */
public final class HeaderListBuilder {
    public final HeaderTable values = new HeaderTable();

    /**
     * A null session id leaves the Session header out.
     */
    public HeaderListBuilder(String userAgent, String sessionId, int cseq) {
        add("CSeq", String.valueOf(cseq));
        // userAgent must be non-null, since add trims it.
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public HeaderListBuilder add(String name, String value) {
        // Both arguments must be non-null for trim.
        this.values.put(name.trim(), value.trim());
        return this;
    }
}
