// Stand-in for the stark framework's MediaInfo (stark.common.basic, not in any registry): one media file
// found on the device.
package stark.common.basic.media;

public class MediaInfo {
    private final String name;
    private final String path;
    private final String uri;
    private final long size;

    public MediaInfo(String name, String path, String uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    /** The file name with its extension. */
    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The file's Uri as text. */
    public String getUri() {
        return uri;
    }

    /** The size in bytes. */
    public long getSize() {
        return size;
    }
}
