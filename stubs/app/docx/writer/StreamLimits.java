// Stand-in for BouncyCastle's StreamUtil (org.bouncycastle.asn1, package-private there): how many
// bytes a stream can hold at most, the bound for lengths read from it.
package app.docx.writer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class StreamLimits {
    private StreamLimits() {
    }

    public static int findLimit(InputStream in) {
        if (in instanceof LimitedStream) {
            return ((LimitedStream) in).limit;
        }
        if (in instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) in).available();
        }
        // A FileInputStream falls through to this heap bound, whereas BouncyCastle's StreamUtil
        // bounds it by the file's size.
        long maxMemory = Runtime.getRuntime().maxMemory();
        return maxMemory > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxMemory;
    }
}
