/*
 * Holds one outgoing RTSP request as immutable fields; RtspMessages.serialize turns it into lines
 * and checks the method code.
 */
package rtsp;

import android.net.Uri;

/**
 * An RTSP request; method is one of the RtspMessages method codes.
 */
public final class RtspRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;
    public final String body;

    public RtspRequest(Uri uri, int method, RtspHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
