package support;

/**
 * Resources read from the streams of a storage.
 */
public final class StreamSource {
    public final StorageNode container;

    public StreamSource(StorageNode container) {
        this.container = container;
    }
}
