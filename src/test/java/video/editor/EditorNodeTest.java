package video.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.render.K2_2;
import app.render.Qs;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdf.P3_2;

public class EditorNodeTest {
    @Test
    public void readsTheFileOfAnOlePackage() {
        byte[] file = {1, 2, 3, 4, 5};
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        rest.writeBytes(new byte[] {2, 0});
        rest.writeBytes("report.txt\0C:\\report.txt\0".getBytes(StandardCharsets.US_ASCII));
        rest.writeBytes(new byte[] {0, 0, 3, 0});
        byte[] temporary = "C:\\tmp\\report.txt\0".getBytes(StandardCharsets.US_ASCII);
        rest.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(temporary.length).array());
        rest.writeBytes(temporary);
        rest.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(file.length).array());
        rest.writeBytes(file);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(rest.size()).array());
        stream.writeBytes(rest.toByteArray());
        P3_2 storage = new P3_2();
        storage.streams.put("\u0001Ole10Native", stream.toByteArray());

        EditorNode object = new EditorNode(new K2_2(), 0);
        object.setProgId("Package");
        object.setObjectData(new Qs(storage));

        assertArrayEquals(file, (byte[]) object.getNativeData().b);
        assertEquals("report.txt", object.getNativeData().c);
    }
}
