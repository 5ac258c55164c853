/*
 * Checks that once a ChannelFile is closed, a further write fails with UncheckedIOException.
 */
package pdf;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.UncheckedIOException;
import org.junit.Test;

public class ChannelFileTest {
    @Test
    public void closeReleasesTheFile() throws Exception {
        File file = File.createTempFile("channel", ".bin");
        file.deleteOnExit();
        ChannelFile channel = new ChannelFile(file);
        // Three bytes are written first, so the channel is used before it is closed.
        channel.write(new byte[] {1, 2, 3}, 0, 3);

        channel.close();

        assertThrows(UncheckedIOException.class, () -> channel.write(new byte[] {4}, 0, 1));
    }
}
