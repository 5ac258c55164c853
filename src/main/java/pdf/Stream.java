/*
 * A ByteStream that can also be used as a DataSource by returning itself.
 */
package pdf;

/**
 * A stream that can also be handed on as a data source: opening it gives the stream itself.
 */
public abstract class Stream extends ByteStream implements DataSource {
    @Override
    public ByteStream openStream() {
        // Returns this stream itself, so reads through the source move this stream's position.
        return this;
    }

    @Override
    public int getSize() {
        // The cast keeps only the low 32 bits, so lengths above Integer.MAX_VALUE come out wrong.
        return (int) length();
    }

    public void dispose() {
        close();
    }

    public void writeByte(byte b) {
        write(new byte[] {b}, 0, 1);
    }
}
