/*
 * Checks that Strings.readAll closes the stream it opened when a read throws, and lets that
 * exception reach the caller.
 */
package pdf;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.UncheckedIOException;
import org.junit.Test;

public class StringsTest {
    @Test
    public void readAllClosesTheStreamWhenAReadFails() {
        // A one-element array lets the anonymous class record the close, since inner classes may
        // only capture effectively final locals.
        boolean[] closed = {false};
        ByteStream failing = new ByteStream() {
            @Override
            public int read(byte[] buffer, int offset, int length) {
                throw new UncheckedIOException(new java.io.IOException("read failed"));
            }

            @Override
            public void write(byte[] buffer, int offset, int length) {
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        };
        DataSource source = new DataSource() {
            @Override
            public ByteStream openStream() {
                return failing;
            }

            @Override
            public int getSize() {
                // readAll fails on the first read, whatever size the source reports.
                return 0;
            }
        };

        assertThrows(UncheckedIOException.class, () -> Strings.readAll(source));
        // The stream must be closed even though readAll ended with the exception.
        assertTrue(closed[0]);
    }
}
