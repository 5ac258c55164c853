/*
 * Writes a package that holds one content entry to a zip with a media type. It then reads the zip
 * back through the stream constructor and checks that the mimetype entry carries the media type
 * and the content bytes survive unchanged.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import support.EntryMap;
import support.MemoryStream;

public class OdfExporterTest {
    @Test
    public void packageRoundTripsThroughZip() {
        OdfExporter written = new OdfExporter(8);
        PackageEntry content = new PackageEntry("/content.xml");
        byte[] xml = "<office:document-content/>".getBytes(StandardCharsets.UTF_8);
        content.stream.write(xml, 0, xml.length);
        ((EntryMap) ((PackageEntries) written.target).entries).put(content, true, content.name);
        MemoryStream zip = new MemoryStream();

        written.writeZip(zip, "application/vnd.oasis.opendocument.text", null);
        // The stream is rewound after writing so that reading begins at the start of the zip.
        zip.setPosition(0L);
        PackageEntries read = (PackageEntries) new OdfExporter(zip).target;

        assertEquals("application/vnd.oasis.opendocument.text",
                new String(read.getEntry("/mimetype").stream.toArray(), StandardCharsets.US_ASCII));
        assertEquals("<office:document-content/>",
                new String(read.getEntry("/content.xml").stream.toArray(), StandardCharsets.UTF_8));
    }
}
