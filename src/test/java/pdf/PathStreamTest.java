/*
 * Checks that a stream opened from FileDataSource fails with UncheckedIOException when it is read
 * after close.
 */
package pdf;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.junit.Test;

public class PathStreamTest {
    @Test
    public void closeReleasesTheFile() throws Exception {
        File file = File.createTempFile("path", ".bin");
        file.deleteOnExit();
        // The file is given three bytes, so the read after close has content it could otherwise
        // return.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ByteStream stream = new FileDataSource(file.getPath()).openStream();

        stream.close();

        assertThrows(UncheckedIOException.class, () -> stream.read(new byte[3], 0, 3));
    }
}
