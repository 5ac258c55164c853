/*
 * Opens a URL's input stream as a Callable, so it can run on an executor and be waited on with a
 * limit.
 */
package pdf;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

/**
 * Opens a URL's stream, with a timeout in milliseconds for connecting and reading.
 */
public final class StreamTask implements Callable<InputStream> {
    private final URL url;
    private final int timeout;

    public StreamTask(URL url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public final InputStream call() throws Exception {
        URLConnection connection = this.url.openConnection();
        connection.setConnectTimeout(this.timeout);
        // The same limit applies to connecting and to each read; 0 means wait without limit.
        connection.setReadTimeout(this.timeout);
        return connection.getInputStream();
    }
}
