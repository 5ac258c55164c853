/*
 * Exercises three uses of DocumentPartWriter: reading BER-encoded objects from a stream, splitting
 * text with a SplitStrategy, and writing a table of positions with items and reading it back.
 */
package app.docx.writer;

import static org.junit.Assert.assertEquals;

import app.render.IntItem;
import app.render.Range;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DLSequence;
import org.junit.Test;
import pdf.BinaryStream;
import pdf.ByteSink;
import pdf.IntList;
import strategy.SplitStrategy;

public class DocumentPartWriterTest {
    /**
     * Takes ints so bytes such as 0x80 need no casts; the stream is bounded by the data length.
     */
    private static DocumentPartWriter parser(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new DocumentPartWriter(new DefiniteStream(new ByteArrayInputStream(data), data.length, 1000));
    }

    @Test
    public void parsesDefiniteAndIndefiniteLengthSequences() throws Exception {
        DLSequence expected = new DLSequence(new ASN1Encodable[] {new ASN1Integer(5), new DEROctetString(new byte[] {'a', 'b'})});
        // 0x30 0x07 is a sequence of seven content bytes: the integer 5 and the two-byte octet
        // string "ab".
        EncodedObject der = parser(0x30, 0x07, 0x02, 0x01, 0x05, 0x04, 0x02, 'a', 'b').readObject();
        assertEquals(expected, der.toPrimitive().value);

        // The same values with indefinite lengths, the string in two pieces.
        EncodedObject ber = parser(0x30, 0x80, 0x02, 0x01, 0x05, 0x24, 0x80, 0x04, 0x01, 'a', 0x04, 0x01, 'b', 0, 0, 0, 0).readObject();
        // Each pair of zero bytes closes one of the two indefinite values, inner first. Both
        // encodings must decode to the same sequence, so the two pieces of the string are joined.
        assertEquals(expected, ber.toPrimitive().value);
    }

    @Test
    public void splitsOnTheStrategysSeparators() {
        DocumentPartWriter splitter = new DocumentPartWriter(new SplitStrategy() {
            @Override
            public int separatorStart(CharSequence text, int start) {
                // indexOf gives -1 once no comma remains after start.
                return text.toString().indexOf(',', start);
            }

            @Override
            public int separatorEnd(int separatorPosition) {
                // Separators are one character long, so each piece begins just after its comma.
                return separatorPosition + 1;
            }
        });
        // The empty string between the two adjacent commas is kept as a piece of its own.
        assertEquals(Arrays.asList("a", "b", "", "c"), splitter.splitToList("a,b,,c"));
    }

    @Test
    public void plcfRoundTrips() {
        DocumentPartWriter table = new DocumentPartWriter(4, 0);
        table.insertAt(0, 10, new IntItem(7));
        table.insertAt(0, 25, new IntItem(9));
        ByteSink sink = new ByteSink(0);
        // writePlcf returns the byte count written, and the read pass below takes that count as
        // the end of its range.
        int size = table.writePlcf(new BinaryStream(sink, 0));
        assertEquals(20, size);

        DocumentPartWriter read = new DocumentPartWriter(4, 0);
        read.writeBookmark(new BinaryStream(sink, 0), new Range(0, size, 13));
        assertEquals(25, ((IntList) read.owner).get(2));
        assertEquals(9, ((IntItem) read.getItem(1)).value);
        assertEquals(1, read.findIndex(12, false));
    }
}
